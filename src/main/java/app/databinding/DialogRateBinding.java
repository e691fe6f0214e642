/*
 * Inflates the dialog_rate layout, whose root is a LinearLayout, and exposes that root with its
 * single required child, a KRatingBar with ID ratingBar. If that child is absent, inflate throws a
 * NullPointerException naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsalia.free.R;
import com.ralsalia.free.view.KRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogRateBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final KRatingBar ratingBar;

    public DialogRateBinding(@NonNull LinearLayout rootView, @NonNull KRatingBar ratingBar) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is always false. With attachToParent true, the parent must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The required view is looked up; if it is missing it is reported below.
        int id;
        missingId:
        {
            id = R.id.ratingBar;
            // The view in the layout must be a KRatingBar or a subclass; any other type fails with
            // ClassCastException on this assignment.
            KRatingBar ratingBar = root.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, matching rootView's type, rather than to
            // ConstraintLayout.
            return new DialogRateBinding((LinearLayout) root, ratingBar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the dialog_disconnect layout and exposes its ConstraintLayout root and five child views
 * as final fields. The three-argument inflate checks the children in field order and throws on the
 * first one absent. The one-argument overload calls it with no parent and no attaching.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class DialogDisconnectBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as FrameLayout, so the view with ID adView must be a FrameLayout or a subclass; any
     * other type fails with ClassCastException at its lookup.
     */
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView disconnect;

    @NonNull
    public final TextView doYou;

    @NonNull
    public final View line;

    /**
     * Argument order matches field order, and the inflate below passes the looked-up views in that
     * same order.
     */
    public DialogDisconnectBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
                                   @NonNull TextView cancel, @NonNull TextView disconnect,
                                   @NonNull TextView doYou, @NonNull View line) {
        this.rootView = rootView;
        this.adView = adView;
        this.cancel = cancel;
        this.disconnect = disconnect;
        this.doYou = doYou;
        this.line = line;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means attachToParent must stay false, which this overload guarantees.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates detached even when a parent is given; the parent then only supplies
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.dialog_disconnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        missingId:
        {
            // adView is checked first, so if both it and cancel are missing, the error names
            // adView.
            id = R.id.adView;
            FrameLayout adView = root.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = root.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.disconnect;
            TextView disconnect = root.findViewById(id);
            if (disconnect == null) {
                break missingId;
            }

            id = R.id.do_you;
            TextView doYou = root.findViewById(id);
            if (doYou == null) {
                break missingId;
            }

            id = R.id.line;
            View line = root.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null views.
            return new DialogDisconnectBinding((ConstraintLayout) root, adView, cancel,
                    disconnect, doYou, line);
        }
        // id holds the ID of the failed lookup, because each check assigns it just before calling
        // findViewById.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

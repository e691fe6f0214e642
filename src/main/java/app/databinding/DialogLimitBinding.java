/*
 * Inflates the dialog_limit layout and exposes its ConstraintLayout root and the tv_ok text view.
 * The three-argument inflate requires four children: dialog_content, dialog_title, limit_china and
 * tv_ok. It throws a NullPointerException naming the first missing one, and only tv_ok is kept as
 * a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.R;

public final class DialogLimitBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOk;

    /**
     * Receives all four looked-up text views, but only tvOk is kept, so the others can be reached
     * only through rootView.
     */
    public DialogLimitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogContent,
                              @NonNull TextView dialogTitle, @NonNull TextView limitChina,
                              @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLimitBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent, when given, is used only for the root's LayoutParams; attaching is the
        // separate addView step below.
        View root = inflater.inflate(R.layout.dialog_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        missingId:
        {
            id = R.id.dialog_content;
            TextView dialogContent = root.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = root.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            // Even though no field keeps it, a layout without limit_china makes inflate throw.
            id = R.id.limit_china;
            TextView limitChina = root.findViewById(id);
            if (limitChina == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = root.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new DialogLimitBinding((ConstraintLayout) root, dialogContent, dialogTitle,
                    limitChina, tvOk);
        }
        // For example, if tv_ok alone is absent, the three earlier checks pass and the message
        // ends with the resource name of tv_ok.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

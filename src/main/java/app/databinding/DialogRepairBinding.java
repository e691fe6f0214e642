/*
 * Inflates the dialog_repair layout and exposes its ConstraintLayout root and the tv_ok text view.
 * Inflate requires dialog_content, dialog_title and tv_ok, checked in that order, and throws on
 * the first missing one even though only tv_ok is kept.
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

public final class DialogRepairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOk;

    /**
     * The dialogContent and dialogTitle arguments are accepted but not stored; only rootView and
     * tvOk survive construction.
     */
    public DialogRepairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogContent,
                               @NonNull TextView dialogTitle, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRepairBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRepairBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Always inflates detached. The addView below does the attaching, which needs a non-null
        // parent when requested.
        View root = inflater.inflate(R.layout.dialog_repair, parent, false);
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

            id = R.id.tv_ok;
            TextView tvOk = root.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root cast assumes a
            // ConstraintLayout.
            return new DialogRepairBinding((ConstraintLayout) root, dialogContent, dialogTitle,
                    tvOk);
        }
        // If both dialog_title and tv_ok are missing, the check order makes the message name
        // dialog_title.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

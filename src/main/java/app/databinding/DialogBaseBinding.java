/*
 * Inflates the dialog_base layout and keeps typed, final references to its ConstraintLayout root
 * and five children. Both inflate overloads end in the three-argument one. It inflates without
 * attaching, attaches only on request, then resolves each child by ID in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find.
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

public final class DialogBaseBinding implements ViewBinding {

    /**
     * Root of the inflated tree. The cast in inflate requires dialog_base to have a
     * ConstraintLayout at its top, or a ClassCastException follows.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final View line;

    /**
     * Only stores the references; nothing here checks that the views belong to the same tree.
     */
    public DialogBaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
                             @NonNull TextView confirm, @NonNull TextView dialogContent,
                             @NonNull TextView dialogTitle, @NonNull View line) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
        this.line = line;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no LayoutParams until the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is always false. Attaching happens through addView, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // Any break skips the return and lands on the throw, with id still set to the ID that
        // failed.
        missingId:
        {
            id = R.id.cancel;
            TextView cancel = root.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = root.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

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

            id = R.id.line;
            View line = root.findViewById(id);
            if (line == null) {
                break missingId;
            }

            return new DialogBaseBinding((ConstraintLayout) root, cancel, confirm, dialogContent,
                    dialogTitle, line);
        }
        // getResourceName turns the int into its package:type/name form, so a missing confirm
        // view, for example, reports that name rather than a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

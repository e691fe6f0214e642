/*
 * Shows a generic two-button message whose title, message and button labels come from public
 * fields. onCreate reads these fields once, so they must be set before the dialog is first shown.
 * A null field leaves the layout's default text. Both buttons report to the optional callback
 * without closing the dialog, and back presses and outside touches are disabled.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralsalia.free.R;

import app.databinding.DialogBaseBinding;

public final class MessageDialog extends Dialog {
    public String cancelText;
    public String confirmText;
    public String title;
    public String message;
    public DialogActionCallback listener;
    public DialogBaseBinding binding;

    public interface DialogActionCallback {
        void onCancel();

        void onConfirm();
    }

    public MessageDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogBaseBinding inflate = DialogBaseBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        DialogBaseBinding dialogBaseBinding = this.binding;
        // The title view is made visible only here, so with no title it keeps the visibility set
        // in the layout.
        if (this.title != null) {
            View view = dialogBaseBinding.dialogTitle;
            view.setVisibility(View.VISIBLE);
            dialogBaseBinding.dialogTitle.setText(this.title);
        }
        if (this.message != null) {
            dialogBaseBinding.dialogContent.setText(this.message);
        }
        if (this.cancelText != null) {
            dialogBaseBinding.cancel.setText(this.cancelText);
        }
        if (this.confirmText != null) {
            dialogBaseBinding.confirm.setText(this.confirmText);
        }
        dialogBaseBinding.cancel.setOnClickListener(new CancelClickListener(this));
        dialogBaseBinding.confirm.setOnClickListener(new ConfirmClickListener(this));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}

/*
 * Forwards a press of the confirm button to onConfirm of the MessageDialog's current callback, if
 * any; unlike the disconnect action it leaves the dialog open.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public ConfirmClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog messageDialog = this.dialog;
        MessageDialog.DialogActionCallback dialogActionCallback = messageDialog.listener;
        if (dialogActionCallback != null) {
            dialogActionCallback.onConfirm();
        }
    }
}

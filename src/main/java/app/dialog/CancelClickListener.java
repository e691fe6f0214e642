/*
 * Forwards a press of the cancel button to onCancel of the MessageDialog's callback, read at click
 * time, and does nothing when none is set; it does not dismiss the dialog itself.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public CancelClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog messageDialog = this.dialog;
        MessageDialog.DialogActionCallback dialogActionCallback = messageDialog.listener;
        if (dialogActionCallback != null) {
            dialogActionCallback.onCancel();
        }
    }
}

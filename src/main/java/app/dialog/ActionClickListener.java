/*
 * Handles the action button of a DisconnectDialog. It reads the dialog's callback at click time,
 * calls onAction if one is set, and dismisses the dialog either way.
 */
package app.dialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final DisconnectDialog dialog;

    public ActionClickListener(DisconnectDialog disconnectDialog) {
        this.dialog = disconnectDialog;
    }

    @Override
    public final void onClick(View view) {
        DisconnectDialog disconnectDialog = this.dialog;
        DisconnectDialog.DisconnectCallback disconnectCallback = disconnectDialog.listener;
        if (disconnectCallback != null) {
            disconnectCallback.onAction();
        }
        disconnectDialog.dismiss();
    }
}

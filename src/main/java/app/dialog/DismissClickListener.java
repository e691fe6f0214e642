/*
 * Closes the DisconnectDialog from its cancel button without calling the dialog's callback, so
 * cancelling never runs the action.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DisconnectDialog dialog;

    public DismissClickListener(DisconnectDialog disconnectDialog) {
        this.dialog = disconnectDialog;
    }

    @Override
    public final void onClick(View view) {
        DisconnectDialog disconnectDialog = this.dialog;
        disconnectDialog.dismiss();
    }
}

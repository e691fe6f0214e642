/*
 * Handles the OK button of the repair dialog by returning the currently selected server to the
 * caller of RepairActivity. It reads the dialog's callback and casts it to RepairDialogCallback to
 * reach the activity and its dialog. It sets result code 1000 with the server under the extra
 * "select_server", then dismisses the dialog and finishes the activity. With no callback set, the
 * press does nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralsalia.free.net.model.VpnModel;
import com.ralsalia.free.wifi.RepairActivity;

import app.wifi.RepairDialogCallback;

public final class ServerSelectClickListener implements View.OnClickListener {
    public final ServerSelectDialog dialog;

    public ServerSelectClickListener(ServerSelectDialog serverSelectDialog) {
        this.dialog = serverSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        ServerSelectDialog serverSelectDialog = this.dialog;
        ServerSelectDialog.ServerSelectCallback serverSelectCallback = serverSelectDialog.callback;
        if (serverSelectCallback != null) {
            RepairDialogCallback repairCallback = (RepairDialogCallback) serverSelectCallback;
            RepairActivity repairActivity = repairCallback.activity;
            Dialog dialog = repairCallback.dialog;
            // The server is read at click time, so it is whatever selectedServer holds at that
            // moment.
            repairActivity.setResult(1000, new Intent().putExtra("select_server", (VpnModel.Server) repairActivity.selectedServer.getValue()));
            // The dialog is dismissed before the activity finishes, so its window is closed while
            // the activity still exists.
            dialog.dismiss();
            repairActivity.finish();
        }
    }
}

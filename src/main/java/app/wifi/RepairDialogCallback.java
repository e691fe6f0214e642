/*
 * Server-selection callback that keeps the repair activity and the dialog it was created for; it
 * declares no methods of its own.
 */
package app.wifi;

import app.dialog.ServerSelectDialog;

import com.ralsalia.free.wifi.RepairActivity;

public final class RepairDialogCallback implements ServerSelectDialog.ServerSelectCallback {
    public final RepairActivity activity;
    public final ServerSelectDialog dialog;

    public RepairDialogCallback(RepairActivity activity2, ServerSelectDialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }
}

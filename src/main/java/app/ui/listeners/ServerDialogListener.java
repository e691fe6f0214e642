/*
 * Action callbacks for a MessageDialog shown from MainActivity; both actions dismiss the dialog
 * after acting. Cancel calls MainActivity.openServerList, while confirm starts ServerActivity
 * directly with request code 1000, the same code ServerClickListener uses.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.ralsalia.free.ui.MainActivity;
import com.ralsalia.free.ui.ServerActivity;

import app.dialog.MessageDialog;

public final class ServerDialogListener implements MessageDialog.DialogActionCallback{
    public final MainActivity activity;
    public final MessageDialog dialog;

    public ServerDialogListener(MainActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        MainActivity mainActivity = activity;
        mainActivity.openServerList();
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        ComponentActivity componentActivity=activity;
        componentActivity.startActivityForResult(new Intent(componentActivity, ServerActivity.class), 1000);
        dialog.dismiss();
    }
}

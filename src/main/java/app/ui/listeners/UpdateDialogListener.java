/*
 * Button callbacks for an update MessageDialog driven by a ConfigModel.UpdateConfiguration.
 * Confirm opens the store page for the configured package and closes the dialog only when the
 * update is not forced. Cancel on a forced update ends the process with System.exit(0); otherwise
 * it just dismisses the dialog.
 */
package app.ui.listeners;

import com.ralsalia.free.net.model.ConfigModel;
import com.ralsalia.free.ui.MainActivity;

import app.dialog.MessageDialog;
import core.util.AppUtils;

public final class UpdateDialogListener implements MessageDialog.DialogActionCallback{
    public final ConfigModel.UpdateConfiguration configuration;
    public final MainActivity activity;
    public final MessageDialog dialog;

    public UpdateDialogListener(ConfigModel.UpdateConfiguration configuration, MainActivity activity, MessageDialog dialog){
        this.configuration=configuration;
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onConfirm(){
        ConfigModel.UpdateConfiguration checkConfig= this.configuration;
        MainActivity mainActivity= this.activity;
        MessageDialog messageDialog= this.dialog;
        // Without a target package the default store page is opened
        if (checkConfig.getPackageName().length()==0) {
            AppUtils.openDefaultStore(mainActivity, null);
        } else {
            AppUtils.openPackageOnStore(mainActivity, checkConfig.getPackageName());
        }

        // A forced dialog stays open after the store opens, so the user can only confirm again or
        // cancel, which exits.
        if (!checkConfig.getIsforce()) {
            messageDialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        if (configuration.getIsforce()) {
            System.exit(0);
            // This throw only tells the compiler the method ends here; it runs only if System.exit
            // returns.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        dialog.dismiss();
    }
}

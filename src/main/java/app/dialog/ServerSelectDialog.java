/*
 * Shows the non-cancelable repair prompt whose OK button goes to ServerSelectClickListener. The
 * callback field must be set before OK is pressed, or the press is ignored. ServerSelectCallback
 * declares no methods and serves only as the type of that field.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ralsalia.free.R;

import app.databinding.DialogRepairBinding;

public final class ServerSelectDialog extends Dialog {

    /**
     * Read at click time by the listener, which casts it to RepairDialogCallback.
     */
    public ServerSelectCallback callback;
    public DialogRepairBinding binding;

    public interface ServerSelectCallback {
    }

    public ServerSelectDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogRepairBinding inflate = DialogRepairBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        DialogRepairBinding dialogRepairBinding = this.binding;
        dialogRepairBinding.tvOk.setOnClickListener(new ServerSelectClickListener(this));
    }
}

/*
 * Shows a non-cancelable notice from the limit layout with a single OK button wired to
 * OkClickListener; back presses and outside touches are both disabled, so the user has only that
 * button to act on.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ralsalia.free.R;

import app.databinding.DialogLimitBinding;

public final class SimpleDialog extends Dialog {

    /**
     * Set in onCreate, so it stays null until the dialog is created.
     */
    public DialogLimitBinding binding;

    public SimpleDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogLimitBinding inflate = DialogLimitBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        DialogLimitBinding dialogLimitBinding = this.binding;
        dialogLimitBinding.tvOk.setOnClickListener(new OkClickListener(this));
    }
}

/*
 * Shows a non-cancelable confirmation for disconnecting, or for disconnecting and reconnecting
 * when the type is "change_server". onCreate inflates the layout and picks the texts. It wires
 * cancel to a plain dismiss and the action button to ActionClickListener, which calls the callback
 * and then dismisses. The callback is optional and may be set before or after showing, since it is
 * read only when the button is pressed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ralsalia.free.R;

import app.databinding.DialogDisconnectBinding;

public final class DisconnectDialog extends Dialog {

    public final String dialogType;

    /**
     * Null means the action button only closes the dialog.
     */
    public DisconnectCallback listener;
    public DialogDisconnectBinding binding;

    public interface DisconnectCallback {
        void onAction();
    }

    /**
     * dialogType selects the wording; any value other than "change_server" gives the plain
     * disconnect text.
     */
    public DisconnectDialog(Context context, String dialogType) {
        super(context, R.style.baseDialog);
        this.dialogType = dialogType;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogDisconnectBinding inflate = DialogDisconnectBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        // getBinding returns the binding only from here on; before onCreate has run it returns
        // null.
        setContentView(getBinding().getRoot());
        // Neither back nor an outside touch closes it, so the user must press one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if ("change_server".equals(this.dialogType)) {
            getBinding().doYou.setText(R.string.disconnect_and_reconnect);
            getBinding().disconnect.setText(R.string.reconnect);
        } else {
            getBinding().doYou.setText(R.string.do_you_want_to_disconnect);
            getBinding().disconnect.setText(R.string.disconnect);
        }
        getBinding().cancel.setOnClickListener(new DismissClickListener(this));
        getBinding().disconnect.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Returns this so it can be chained, for example new DisconnectDialog(ctx,
     * type).setCallback(cb).show().
     */
    public final DisconnectDialog setCallback(DisconnectCallback disconnectCallback) {
        this.listener = disconnectCallback;
        return this;
    }

    public final DialogDisconnectBinding getBinding() {
        return this.binding;
    }

    /**
     * Bit 2 of defaultsMask replaces dialogType with "", which selects the plain disconnect
     * wording.
     */
    public DisconnectDialog(Context context, String dialogType, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? "" : dialogType);
    }
}

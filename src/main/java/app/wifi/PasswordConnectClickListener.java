/*
 * Handles the connect button of the password popup. It reads the typed password, asks
 * WifiController to join the network and then closes the popup.
 */
package app.wifi;

import android.view.View;
import android.widget.PopupWindow;

import app.databinding.WifiInputBinding;

public final class PasswordConnectClickListener implements View.OnClickListener {
    public final WifiInputBinding binding;
    public final String capabilities;
    public final PopupWindow popupWindow;
    public final String ssid;

    /**
     * The field assignments show that str is the SSID and str2 is the security capabilities
     * string.
     */
    public PasswordConnectClickListener(WifiInputBinding wifiInputBinding, String str, String str2, PopupWindow popupWindow2) {
        this.binding = wifiInputBinding;
        this.ssid = str;
        this.capabilities = str2;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        String password = this.binding.input.getText().toString();
        // The password is passed exactly as typed, and is an empty string if nothing was entered.
        WifiController.INSTANCE.connectWifi(this.ssid, this.capabilities, password);
        // The popup is dismissed once the connect request is issued, whatever its outcome.
        this.popupWindow.dismiss();
    }
}

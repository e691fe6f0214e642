/*
 * Handles taps on the Wi-Fi list. It looks up the tapped network in WifiController's scan results,
 * then either connects directly or asks for a password in a popup.
 */
package app.wifi;

import android.app.Activity;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralsalia.free.wifi.WifiListActivity;

import app.coroutine.CoroutineHelpers;
import app.databinding.WifiInputBinding;

import java.util.List;

import util.DisplayUtils;

public final class WifiItemClickListener implements OnItemClickListener {
    public final WifiListActivity activity;

    public WifiItemClickListener(WifiListActivity wifiListActivity) {
        this.activity = wifiListActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Activity wifiListActivity = this.activity;
        WifiController repository = WifiController.INSTANCE;
        // The position indexes the live scan list, so the adapter must show that list in the same
        // order. A null list means the tap is ignored.
        List<ScanResult> results = WifiController.scanResults.getValue();
        ScanResult scanResult;
        if (results == null) {
            scanResult = null;
        } else {
            scanResult = results.get(position);
        }
        if (scanResult != null) {
            // A password is asked for only when the network is secured and has no saved
            // configuration.
            if (CoroutineHelpers.isSecured(scanResult) && !repository.isSavedNetwork(scanResult)) {
                // Secured network without a saved password: ask for one in a bottom popup.
                String str = scanResult.SSID;
                String str2 = scanResult.capabilities;
                WifiInputBinding inflate = WifiInputBinding.inflate(wifiListActivity.getLayoutInflater());
                // A width of -1 is MATCH_PARENT, and the height is 176 dp converted to pixels for
                // this screen's density.
                PopupWindow popupWindow = new PopupWindow(inflate.root, -1, DisplayUtils.dpToPx(176.0F, wifiListActivity));
                inflate.closeButton.setOnClickListener(new PopupDismissClickListener(popupWindow));
                // Both buttons get a listener holding this popup, so either one can close it; the
                // connect listener also reads the input field through the binding.
                inflate.connectButton.setOnClickListener(new PasswordConnectClickListener(inflate, str, str2, popupWindow));
                popupWindow.setOutsideTouchable(true);
                // Being focusable lets the password field receive keyboard input, and the
                // outside-touchable setting lets outside taps dismiss the popup.
                popupWindow.setFocusable(true);
                popupWindow.setSoftInputMode(32);
                // Showing a popup over a finishing activity can fail for lack of a valid window,
                // so it is skipped then.
                if (!wifiListActivity.isFinishing()) {
                    // The popup is anchored to the list screen's root view with no offset.
                    popupWindow.showAtLocation(this.activity.binding.getRoot(), 80, 0, 0);
                }
            } else {
                String str3 = scanResult.SSID;
                String str4 = scanResult.capabilities;
                // Open networks, and secured networks that are already saved, are joined with an
                // empty password.
                repository.connectWifi(str3, str4, "");
            }
        }
    }
}

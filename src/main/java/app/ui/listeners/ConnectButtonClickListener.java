/*
 * Connect-button click handler on MainActivity that branches on the current connect state, mapped
 * through MainActivity.ConnectStateSwitchMap. Mapped values 1 and 4 open the server list and log
 * the Vpconnect_click event. Value 3 opens the ad helper's dialog when nothing is showing and the
 * button reads the disconnect string. A null state, mapped to -1, and any other value do nothing.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsalia.free.R;
import com.ralsalia.free.ui.MainActivity;

import app.databinding.ActivityMainBinding;
import vpn.core.connection.state.ConnectState;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ConnectButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity=this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConnectState state = activity.getMainViewModel().getConnectStateLiveData().getValue();
        int i;
        if (state == null) {
            i = -1;
        } else {
            // The enum ordinal is turned into the case number used by the branches below; this
            // works only while the map covers every ConnectState ordinal.
            i = MainActivity.ConnectStateSwitchMap.connectStateOrdinals[state.ordinal()];
        }
        if (i != 1) {
            if (i == 3) {
                // While connected, ask before disconnecting
                if (!activity.getAdHelper().isShowing()) {
                    ViewBinding binding = activity.binding;
                    Intrinsics.checkNotNull(binding);
                    // The label check means that in state 3 a button showing any other text
                    // ignores the click.
                    if (Intrinsics.areEqual(((ActivityMainBinding) binding).connectButton.getText(), activity.getString(R.string.disconnect))) {
                        activity.getAdHelper().show();
                        return;
                    }
                }
                return;
            }
            if (i != 4) {
                return;
            }
        }
        activity.openServerList();
        FirebaseAnalytics.getInstance(activity).logEvent("Vpconnect_click", new Bundle());
    }
}

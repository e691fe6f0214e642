/*
 * Pushes each new Wi-Fi list from the observed LiveData into WifiListActivity's adapter. The value
 * is cast to List, so the observed data must hold lists; a null value is handed to setList as is.
 */
package app.wifi;

import androidx.lifecycle.Observer;

import com.ralsalia.free.wifi.WifiListActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WifiListObserver implements Observer {
    public final WifiListActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        WifiListActivity activity = this.activity;
        List list = (List) value;
        // read only to make sure WifiListActivity is initialised
        int classInit = WifiListActivity.classInit;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getAdapter().setList(list);
    }

    public WifiListObserver(WifiListActivity activity) {
        this.activity = activity;
    }
}

/*
 * Toggles the home screen's unopened and unconnected layouts from a Boolean, so exactly one of the
 * two is shown.
 */
package app.wifi;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.ralsalia.free.wifi.WifiHomeActivity;

import app.databinding.WifiHomeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WifiHomeUnopenedObserver implements Observer<Boolean> {
    public final WifiHomeActivity activity;

    public WifiHomeUnopenedObserver(WifiHomeActivity wifiHomeActivity) {
        this.activity = wifiHomeActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ViewBinding binding = this.activity.binding;
        Intrinsics.checkNotNull(binding);
        View constraintLayout = ((WifiHomeBinding) binding).layoutUnopened;
        // True hides the unopened layout with INVISIBLE (4), which keeps its space, while false
        // shows it.
        constraintLayout.setVisibility(bool.booleanValue() ? 4 : 0);
        ViewBinding binding2 = this.activity.binding;
        Intrinsics.checkNotNull(binding2);
        View constraintLayout2 = ((WifiHomeBinding) binding2).layoutUnconnected;
        // This layout uses GONE (8) instead, so its space collapses. The VPN state observer also
        // sets this layout, so whichever observer runs last decides its visibility.
        constraintLayout2.setVisibility(bool.booleanValue() ? 0 : 8);
    }
}

/*
 * Handles the outcome of a permission request made from WifiHomeActivity. A full grant publishes
 * the current connection info to WifiController and starts the check coroutine in the activity's
 * lifecycle scope. A denial reveals the grant prompt instead.
 */
package app.wifi;

import android.view.View;

import com.ralsalia.free.wifi.WifiHomeActivity;

import java.util.List;

import app.databinding.WifiHomeBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.hjq.permissions.OnPermissionCallback;
import kotlinx.coroutines.Job;

public final class HomePermissionListener implements OnPermissionCallback {
    public final WifiHomeActivity activity;

    public HomePermissionListener(WifiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        // A partial grant, where allGranted is false, does nothing here and leaves the screen as
        // it was.
        if (allGranted) {
            WifiController.wifiInfo.setValue(WifiController.wifiManager.getConnectionInfo());
            WifiHomeActivity activity = this.activity;
            Job job = activity.job;
            // The job is kept on the activity, so a repeated grant while a check is still active
            // does not start a second one. A finished or never-started job lets a new check begin.
            if (job == null || !job.isActive()) {
                activity.job = BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StartCheckCoroutineKt.startCheck(activity, continuation));
            }
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean permanently) {
        ViewBinding binding = this.activity.binding;
        // Throws if the activity's binding is null, so this must only fire while the view is
        // bound.
        Intrinsics.checkNotNull(binding);
        View tvGrant = ((WifiHomeBinding) binding).tvGrant;
        tvGrant.setVisibility(View.VISIBLE);
    }
}

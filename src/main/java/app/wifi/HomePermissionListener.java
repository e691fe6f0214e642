package app.wifi;

import android.view.View;

import com.ralsalia.free.wifi.WifiHomeActivity;

import java.util.List;

import app.databinding.WifiHomeBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class HomePermissionListener implements n.g.a.c {
    public final WifiHomeActivity activity;

    public HomePermissionListener(WifiHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Once every permission is granted, refreshes connection info and starts the home scan job,
     * but only if none is already running, so repeated grants don't start duplicates.
     */
    @Override
    public void a(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            WifiScanRepository.wifiInfo.setValue(WifiScanRepository.wifiManager.getConnectionInfo());
            WifiHomeActivity activity = this.activity;
            Job job = activity.job;
            if (job == null || !job.isActive()) {
                activity.job = n.i.b.d.g.f0(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, null, new WifiHomeCoroutine(activity, null), 3, null);
            }
        }
    }

    @Override
    public void b(List<String> permissions, boolean permanently) {
        ViewBinding binding = this.activity.binding;
        Intrinsics.checkNotNull(binding);
        View tvGrant = ((WifiHomeBinding) binding).tvGrant;
        tvGrant.setVisibility(View.VISIBLE);
    }
}

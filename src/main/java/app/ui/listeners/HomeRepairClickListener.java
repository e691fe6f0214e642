/*
 * Repair-button click handler on MainActivity that logs home_repair to Firebase Analytics and
 * opens RepairActivity with request code 1000. The currently selected server is passed as the
 * current_server extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsalia.free.ui.MainActivity;
import com.ralsalia.free.wifi.RepairActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRepairClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HomeRepairClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view){
        MainActivity activity= this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Ignore clicks that follow the previous one within a second
        if (System.currentTimeMillis()-activity.connectStartTime>=1000L) {
            FirebaseAnalytics instance=FirebaseAnalytics.getInstance(activity);
            instance.logEvent("home_repair", null);
            Intent intent=new Intent(activity, RepairActivity.class);
            intent.putExtra("current_server", activity.getMainViewModel().getSelectedServer().getValue());
            activity.startActivityForResult(intent, 1000);
            // connectStartTime is also stamped by ServerClickListener, so the two buttons debounce
            // each other: a tap 999 ms after either opened a screen is ignored, while one at 1000
            // ms goes through.
            activity.connectStartTime=System.currentTimeMillis();
        }
    }
}

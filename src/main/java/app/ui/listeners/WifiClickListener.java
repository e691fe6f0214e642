/*
 * Wi-Fi button click handler on MainActivity that logs a home_wifi event to Firebase Analytics
 * with no parameters. It then opens WifiHomeActivity with a plain startActivity, so, unlike the
 * repair and server buttons, no result comes back and there is no debounce.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsalia.free.ui.MainActivity;
import com.ralsalia.free.wifi.WifiHomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WifiClickListener implements View.OnClickListener    {
    public final MainActivity activity;

    public WifiClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity=this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        analytics.logEvent("home_wifi", null);
        activity.startActivity(new Intent(activity, WifiHomeActivity.class));
    }
}

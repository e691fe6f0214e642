/*
 * Click handler for the report screen that opens the Wi-Fi list and finishes the report activity.
 * Because the report is finished, back navigation from the list does not return to it.
 */
package app.wifi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralsalia.free.wifi.WifiListActivity;
import com.ralsalia.free.wifi.WifiReportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReportClickListener implements View.OnClickListener {
    public final WifiReportActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        // read only to make sure WifiReportActivity is initialised
        int classInit = WifiReportActivity.classInit;
        // Throws if the held activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, WifiListActivity.class));
        activity.finish();
    }

    public ReportClickListener(WifiReportActivity activity) {
        this.activity = activity;
    }
}

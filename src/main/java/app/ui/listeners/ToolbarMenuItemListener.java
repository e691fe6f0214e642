/*
 * Toolbar menu handler for MainActivity: the subscribe item opens SubscribeActivity, and the share
 * item calls AppUtils.shareApp.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ralsalia.free.R;
import com.ralsalia.free.billing.SubscribeActivity;
import com.ralsalia.free.ui.MainActivity;

import core.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;

    public ToolbarMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        boolean currentStep;
        MainActivity activity=this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        currentStep=true;

        switch (it.getItemId()) {
            case R.id.menu_toolbar_sub:
                activity.startActivity(new Intent(activity, SubscribeActivity.class));
                currentStep=true;
                break;
            case R.id.menu_toolbar_share:
                AppUtils.shareApp(activity);
                break;
            default:
                break;
        }

        // This is true for every item, including unknown ids, so the toolbar always treats the
        // click as handled.
        return currentStep;
    }
}

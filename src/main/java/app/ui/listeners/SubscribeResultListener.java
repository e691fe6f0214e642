/*
 * Callback for a subscription check on MainActivity that acts only when subscribed is true and
 * does nothing otherwise. It may open SubscribeActivity with request code 1001, and otherwise
 * continues with startProgress. The page opens only while the sub_show_times count in the
 * Koin-provided SharedPreferences is below NetConfig.subShowMaxTimes and AppState.isSubscribed is
 * false. Each opening adds one to that count.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import com.ralsalia.free.billing.SubscribeActivity;
import com.ralsalia.free.ui.MainActivity;

import app.billing.callbacks.AppState;
import app.config.NetConfig;
import core.vpn.billing.SubscribeCheckCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class SubscribeResultListener implements SubscribeCheckCallback{
    public final MainActivity activity;

    public SubscribeResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean subscribed){
        MainActivity activity=this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (subscribed) {
            SharedPreferences spf=(SharedPreferences) ComponentCallbackExtKt.getKoin(activity).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
            final String KEY_SUB_REPEAT_TIMES="sub_show_times";
            // Works as a flag: it is set to 1 when the page opens, so startProgress is skipped on
            // that path.
            int shown=0;
            int times=spf.getInt(KEY_SUB_REPEAT_TIMES, 0);

            // The subscribe page is shown a limited number of times to non-subscribers
            if (times < NetConfig.subShowMaxTimes) {
                if (!AppState.isSubscribed) {
                    Intent intent=new Intent(activity, SubscribeActivity.class);
                    activity.startActivityForResult(intent, 1001);
                    shown=1;
                    SharedPreferences sharedPreferences=(SharedPreferences) ComponentCallbackExtKt.getKoin(activity).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    // For example, a count of 2 with a maximum of 3 opens the page and stores 3,
                    // and the next result sees 3 and goes to startProgress; apply() writes the
                    // change asynchronously.
                    editor.putInt(KEY_SUB_REPEAT_TIMES, times+1);
                    editor.apply();
                }
            }
            if (shown == 0) {
                activity.startProgress();
            }
        }
    }
}

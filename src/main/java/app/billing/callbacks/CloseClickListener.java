/*
 * Finishes the subscribe activity on click and reports result code 1001 to whatever started it.
 */
package app.billing.callbacks;

import android.app.Activity;
import android.view.View;

import com.ralsalia.free.billing.SubscribeActivity;

/*
 * On clicking close the subscribe activity is finished with result code 1001
 * */
public final class CloseClickListener implements View.OnClickListener {
    public final SubscribeActivity activity;

    public CloseClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity this$0 = this.activity;
        int i = SubscribeActivity.defaultStatus;
        // The result is set before finish so that it is delivered along with the finishing
        // activity.
        this$0.setResult(1001);
        this$0.finish();
    }

}

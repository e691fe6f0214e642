/*
 * Robolectric tests drive four dialog classes on a plain themed Activity. Each test shows a dialog
 * and clicks its buttons through the view binding. It then checks the texts shown, the callbacks
 * recorded in a list and whether the dialog still shows; for the rating dialog it also checks the
 * Intent that was started. setUp builds a new Activity before each test, so no dialog or started
 * Intent carries over.
 */
package app.dialog;

import testing.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.ralsalia.free.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class DialogsTest extends AppTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, so dialogs have a live
        // window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void disconnectDialogCancelsOrRunsItsAction() {
        List<String> calls = new ArrayList<>();
        // The "change_server" argument is what gives the confirm button the reconnect text. Cancel
        // must close the dialog without running the callback.
        DisconnectDialog dialog = new DisconnectDialog(activity, "change_server").setCallback(() -> calls.add("action"));
        dialog.show();
        assertEquals(activity.getString(R.string.reconnect), dialog.getBinding().disconnect.getText().toString());
        dialog.getBinding().cancel.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());

        // The second dialog shares the calls list with the first, so the single "action" asserted
        // below also proves the cancel above added nothing.
        DisconnectDialog plain = new DisconnectDialog(activity, "").setCallback(() -> calls.add("action"));
        plain.show();
        assertEquals(activity.getString(R.string.do_you_want_to_disconnect), plain.getBinding().doYou.getText().toString());
        plain.getBinding().disconnect.performClick();
        assertEquals(List.of("action"), calls);
        assertFalse(plain.isShowing());
    }

    @Test
    public void messageDialogShowsItsTextsAndReportsEachButton() {
        List<String> calls = new ArrayList<>();
        MessageDialog dialog = new MessageDialog(activity);
        dialog.title = "Update";
        dialog.message = "A new version is out";
        // Each callback appends its own tag, so the list shows that each button fired once and in
        // click order.
        dialog.listener = new MessageDialog.DialogActionCallback() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        };
        dialog.show();
        assertEquals("Update", dialog.binding.dialogTitle.getText().toString());
        assertEquals("A new version is out", dialog.binding.dialogContent.getText().toString());
        dialog.binding.cancel.performClick();
        dialog.binding.confirm.performClick();
        assertEquals(List.of("cancel", "confirm"), calls);
    }

    @Test
    public void simpleDialogClosesOnOk() {
        SimpleDialog dialog = new SimpleDialog(activity);
        dialog.show();
        // tvOk is the only button this dialog exposes here, and clicking it must dismiss the
        // dialog.
        dialog.binding.tvOk.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void highRatingOpensTheStoreAndLowRatingTheFeedbackMail() {
        RatingDialog high = new RatingDialog(activity);
        high.show();
        ((ImageView) high.getBinding().ratingBar.getChildAt(4)).performClick();
        // Clicking child 4, the fifth star, picks a high rating. The main looper is advanced 600
        // ms so that anything the click posted within that time runs before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // getNextStartedActivity removes the Intent it returns, so the read after the low rating
        // sees only what that rating started.
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The store link is built from the running package name, so the check holds for any
        // application id.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(high.isShowing());

        RatingDialog low = new RatingDialog(activity);
        low.show();
        ((ImageView) low.getBinding().ratingBar.getChildAt(1)).performClick();
        // Child 1, the second star, is a low rating, which must start a SENDTO Intent addressed to
        // the app_email string instead of the store.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent mail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.app_email), mail.getDataString());
    }
}

/*
 * Records the user's privacy agreement in the shared preferences supplied by the Koin container,
 * then replaces the privacy screen with the splash screen.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ralsalia.free.ui.PrivacyActivity;
import com.ralsalia.free.ui.SplashActivity;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Listens to privacy agree click, stores the agreement and opens the splash screen
 */
public final class PrivacyAgreeListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyAgreeListener(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity privacyActivity = this.activity;
        // The preferences instance is looked up from Koin at click time, with no qualifier and no
        // parameters.
        SharedPreferences.Editor editor = ((SharedPreferences) ComponentCallbackExtKt.getKoin(privacyActivity)
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)).edit();
        editor.putBoolean("agree_privacy", true);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the splash screen can already read the flag.
        editor.apply();
        privacyActivity.startActivity(new Intent(privacyActivity, SplashActivity.class));
        // Finishing removes the privacy screen from the back stack, so Back from the splash screen
        // does not return to it.
        privacyActivity.finish();
    }
}

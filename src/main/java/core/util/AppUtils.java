package core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralsalia.free.R;

import java.util.Locale;

/**
 * The app's helpers: the store page, sharing the app, feedback mail and country flags.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The store page of packageName, or of this app when it is null. */
    public static void openDefaultStore(Context context, String packageName) {
        openPackageOnStore(context, packageName == null ? context.getPackageName() : packageName);
    }

    public static void openPackageOnStore(Context context, String packageName) {
        // NEW_TASK lets a non-activity context start the activity.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                        + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser asks the user which app to share with.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }

    /** A mail to the support address. */
    public static void sendFeedback(Context context) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.app_email)))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(mail);
        } catch (ActivityNotFoundException ignored) {
            // no mail app
        }
    }

    /** The flag image of a country code, from the app's assets. */
    public static Uri getFlagUri(String country) {
        // Lowercased with Locale.ROOT so the file name does not depend on the device locale: "DE"
        // gives de.png. A null country throws.
        return Uri.parse("file:///android_asset/flags/" + country.toLowerCase(Locale.ROOT) + ".png");
    }
}

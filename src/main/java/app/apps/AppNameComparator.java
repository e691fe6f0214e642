/*
 * Sorts AppEntry values alphabetically by appName without regard to case, through one shared
 * instance.
 */
package app.apps;

import java.util.Comparator;

import app.data.AppEntry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Orders app entries by name, ignoring case. */
public final class AppNameComparator implements Comparator<AppEntry> {
    /**
     * A single instance is enough because the comparator holds no state.
     */
    public static final AppNameComparator INSTANCE = new AppNameComparator();

    @Override
    public final int compare(AppEntry appEntry, AppEntry appEntry2) {
        String firstName = appEntry.appName;
        // A null name on either entry makes checkNotNull throw instead of ordering that entry.
        Intrinsics.checkNotNull(firstName);
        String secondName = appEntry2.appName;
        Intrinsics.checkNotNull(secondName);
        // The true flag ignores case, so "apple" and "Apple" compare as 0.
        return StringsKt.compareTo(firstName, secondName, true);
    }
}

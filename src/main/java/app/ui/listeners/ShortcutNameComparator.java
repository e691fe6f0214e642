/*
 * Shared comparator for sorting AppEntry items by appName with case ignored through
 * StringsKt.compareTo, e.g. "alpha" sorts before "Beta", while a case-sensitive compare would put
 * "Beta" first.
 */
package app.ui.listeners;

import java.util.Comparator;

import app.data.AppEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShortcutNameComparator implements Comparator {
    public static final ShortcutNameComparator instance;

    // Orders shortcuts by name, ignoring case
    @Override
    public final int compare(Object o, Object o1){
        AppEntry first=(AppEntry) o;
        AppEntry second=(AppEntry) o1;
        String name=first.appName;
        // Either entry having a null appName makes this check throw instead of sorting it to one
        // end.
        Intrinsics.checkNotNull(name);
        String name2=second.appName;
        Intrinsics.checkNotNull(name2);
        return StringsKt.compareTo(name, name2, true);
    }

    static {
        // The single shared instance is created when the class loads; nothing prevents further
        // instances from being created with the default constructor.
        ShortcutNameComparator car = new ShortcutNameComparator();
        instance = car;
    }
}

/*
 * Holds an installed app's package, name, icon and a mutable selected flag. Equality, hashing and
 * text output are built over all four fields, as in a Kotlin data class.
 */
package app.apps;

import android.graphics.drawable.Drawable;

public final class InstalledApp {
    public final Drawable appIcon;
    public final String appName;
    public final String appPackage;
    /**
     * This is the only mutable field, so toggling it changes equals and hashCode; an instance
     * already stored in a HashSet may not be found again after toggling.
     */
    public boolean selected;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstalledApp)) {
            return false;
        }
        InstalledApp installedApp = (InstalledApp) other;
        // areEqual treats two nulls as equal and otherwise calls equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appPackage, installedApp.appPackage)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appName, installedApp.appName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appIcon, installedApp.appIcon)) {
            return false;
        }
        return this.selected == installedApp.selected;
    }

    @Override
    public int hashCode() {
        // Each field hash is multiplied by 31 before the next is added, in the same order that
        // equals checks the fields; selected adds 1 or 0 last.
        int hashCode = ((((this.appPackage.hashCode() * 31) + this.appName.hashCode()) * 31) + this.appIcon.hashCode()) * 31;
        int selectedHash = this.selected ? 1 : 0;
        return hashCode + selectedHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstalledApp(appPackage=");
        sb.append(this.appPackage);
        sb.append(", appName=");
        sb.append(this.appName);
        sb.append(", appIcon=");
        sb.append(this.appIcon);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    // Bit 8 of the mask marks an omitted "selected" argument, which then defaults to true.
    public InstalledApp(String appPackage, String appName, Drawable appIcon, boolean selected, int defaultsMask) {
        this.appPackage = appPackage;
        this.appName = appName;
        this.appIcon = appIcon;
        // Example: mask 8 with selected false still gives true, while mask 0 keeps whatever value
        // was passed.
        this.selected = (defaultsMask & 8) != 0 || selected;
    }
}

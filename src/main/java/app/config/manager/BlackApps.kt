package app.config.manager

import android.content.Context
import com.vpn.core.filter.PackageBlacklist

/** Adds the server's list of apps that bypass the VPN. */
fun Context.setBlackApps(apps: Set<String>) {
    // Only adds. An app dropped from a later list stays in the blacklist.
    PackageBlacklist.packages.addAll(apps)
}

package com.vpn.core.filter

import java.util.Collections

/**
 * Apps whose traffic always bypasses the VPN: the bundled list and the one the server sends.
 */
object PackageBlacklist {
    @JvmField
    val packages: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /**
     * Duplicates are ignored, and a package already present keeps its place in the order.
     */
    fun init(list: List<String>) {
        packages.addAll(list)
    }
}

/*
 * Holds a nullable list of package strings; @Keep and Serializable keep it intact for
 * serialization.
 */
package com.ralsalia.free.net.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BlacklistModel(val pkg: List<String>?) : Serializable

/*
 * Pairs a message with an integer status; @Keep stops shrinking from renaming or removing it.
 */
package com.ralsalia.free.net.model

import androidx.annotation.Keep

@Keep
data class UploadServersResponse(val message: String, val status: Int)

/*
 * Pairs a message with an integer status, the same shape as UploadServersResponse.
 */
package com.ralsalia.free.net.model

import androidx.annotation.Keep

@Keep
data class UploadStatusResponse(val message: String, val status: Int)

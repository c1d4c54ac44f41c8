/*
 * Data class for a response code plus nullable sdp, server and sessionId values.
 */
package com.elrelix.iot.poweros_pd.data

data class SrsResponseBean(
    val code: Int,
    val sdp: String?,
    val server: String?,
    val sessionId: String?
)

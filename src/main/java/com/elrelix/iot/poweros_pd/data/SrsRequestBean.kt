/*
 * Carries a stream URL and an SDP text that may be null.
 */
package com.elrelix.iot.poweros_pd.data

class SrsRequestBean(
    val streamUrl: String,
    val sdp: String?
)

/*
 * Gives each SdpObserver create and set callback an empty body, so a subclass or anonymous object
 * overrides only the results it needs.
 */
package com.elrelix.iot.poweros_pd.videoview

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * Sdp Observer，默认不做任何处理
 */
open class SdpAdapter(private val tag: String) : SdpObserver {

    override fun onCreateSuccess(description: SessionDescription?) {
    }

    override fun onSetSuccess() {
    }

    override fun onCreateFailure(error: String?) {
    }

    override fun onSetFailure(error: String?) {
    }

}

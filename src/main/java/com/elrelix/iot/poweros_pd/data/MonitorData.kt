package com.elrelix.iot.poweros_pd.data

import com.elrelix.iot.poweros_pd.widget.MonitorAndTeminalSelectPopWindow

class MonitorData(
    val monitorId: Int,
    val monitorName: String,
    val terminals: ArrayList<TerminalData>
): MonitorAndTeminalSelectPopWindow.mPoPData {
    /**
     * showText and toString both return monitorName, so lists and logs show the name.
     */
    override val showText: String
        get() {
        return monitorName
    }

    override fun toString(): String {
        return monitorName
    }
}

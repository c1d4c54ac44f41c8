/*
 * Carries nullable StationData and tip text. isLoading comes from isShowTip, which defaults to
 * false, and stays mutable after construction.
 */
package com.elrelix.iot.poweros_pd.event

import com.elrelix.iot.poweros_pd.data.StationData

class StationDataEvent(isSuccess: Boolean, errorMessage: String?, code: String?, data: StationData?, tip: String?, isShowTip: Boolean=false): BaseEvent(isSuccess, errorMessage, code) {
    val stationData = data
    val hint = tip
    var isLoading = isShowTip
}

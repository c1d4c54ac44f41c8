package com.elrelix.iot.poweros_pd.event

import com.elrelix.iot.poweros_pd.data.StationData

/**
 * isLoading is mutable and defaults to false; hint may be null.
 */
class StationDataEvent(isSuccess: Boolean, errMsg: String?, errCode: String?,val stationData: StationData?,val hint:String?,var isLoading:Boolean=false): BaseEvent(isSuccess, errMsg, errCode) {
}

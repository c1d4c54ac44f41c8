package com.elrelix.iot.poweros_pd.event

import com.elrelix.iot.poweros_pd.data.CountStation

/**
 * Same fields as CountStationEvent; countStation may be null.
 */
class StationCountEvent(isSuccess: Boolean, errMsg: String?, errCode: String?,val countStation: CountStation?): BaseEvent(isSuccess, errMsg, errCode) {}

package com.elrelix.iot.poweros_pd.event

import com.elrelix.iot.poweros_pd.data.CountStation

/**
 * countStation is nullable; check it and isSuccess before reading.
 */
class CountStationEvent(isSuccess: Boolean, errMsg: String?, errCode: String?,val countStation: CountStation?): BaseEvent(isSuccess, errMsg, errCode) {}

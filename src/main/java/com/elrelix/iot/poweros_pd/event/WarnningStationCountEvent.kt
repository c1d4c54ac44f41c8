/*
 * Carries a nullable CountStation for the warning count, along with the success flag and error
 * fields.
 */
package com.elrelix.iot.poweros_pd.event

import com.elrelix.iot.poweros_pd.data.CountStation

class WarnningStationCountEvent(isSuccess: Boolean, errMsg: String?, errCode: String?,val countStation: CountStation?): BaseEvent(isSuccess, errMsg, errCode) {}

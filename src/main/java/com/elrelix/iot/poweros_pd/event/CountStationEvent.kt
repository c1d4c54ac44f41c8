/*
 * Carries a nullable CountStation along with the success flag and error fields.
 */
package com.elrelix.iot.poweros_pd.event

import com.elrelix.iot.poweros_pd.data.CountStation

class CountStationEvent(isSuccess: Boolean, msg: String?, code: String?,val countStation: CountStation?): BaseEvent(isSuccess, msg, code) {}

/*
 * Station list result that carries only the success and error fields of BaseEvent.
 */
package com.elrelix.iot.poweros_pd.event

class StationListEvent(isSuccess: Boolean,msg: String?,code: String?): BaseEvent(isSuccess, msg, code) {}

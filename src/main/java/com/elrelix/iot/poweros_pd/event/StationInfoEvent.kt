/*
 * Station info result that carries only the success and error fields of BaseEvent.
 */
package com.elrelix.iot.poweros_pd.event

class StationInfoEvent(isSuccess: Boolean, errorMessage: String?, code: String?): BaseEvent(isSuccess, errorMessage, code) {}

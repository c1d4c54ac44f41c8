/*
 * Station visit history result that carries only the fields of BaseEvent.
 */
package com.elrelix.iot.poweros_pd.event

class FindStationVisitHistoryEvent(isSuccess: Boolean, msg: String?, code: String?): BaseEvent(isSuccess, msg, code) {}

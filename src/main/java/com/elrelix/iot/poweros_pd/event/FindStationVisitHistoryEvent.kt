package com.elrelix.iot.poweros_pd.event

/**
 * Status-only event; no visit history travels with it.
 */
class FindStationVisitHistoryEvent(isSuccess: Boolean, errMsg: String?, errCode: String?): BaseEvent(isSuccess, errMsg, errCode) {}

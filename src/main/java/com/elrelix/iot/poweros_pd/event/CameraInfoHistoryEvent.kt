package com.elrelix.iot.poweros_pd.event

/**
 * Status-only event; no history data travels with it.
 */
class CameraInfoHistoryEvent(isSuccess: Boolean,errMsg:String?,errCode:String?):BaseEvent(isSuccess,errMsg,errCode){}

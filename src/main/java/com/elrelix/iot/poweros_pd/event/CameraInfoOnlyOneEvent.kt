package com.elrelix.iot.poweros_pd.event

/**
 * url is non-null, so it must be supplied even on failure.
 */
class CameraInfoOnlyOneEvent(isSuccess: Boolean,errMsg:String?,errCode:String?,val url:String):BaseEvent(isSuccess,errMsg,errCode){}

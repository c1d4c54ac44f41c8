package com.elrelix.iot.poweros_pd.event

/****
 * 报警列表
 */
class AlarmListEvent(isSuccess: Boolean,errMsg:String?,errCode:String?): BaseEvent(isSuccess,errMsg,errCode) {}

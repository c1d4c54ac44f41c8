package com.elrelix.iot.poweros_pd.event

/****
 * 报警列表
 */
class AlarmListEvent(isSuccess: Boolean,msg: String?,code: String?): BaseEvent(isSuccess, msg, code) {}

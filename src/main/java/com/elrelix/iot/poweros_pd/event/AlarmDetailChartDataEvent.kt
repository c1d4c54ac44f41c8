/*
 * Alarm detail chart result that carries only the success and error fields of BaseEvent.
 */
package com.elrelix.iot.poweros_pd.event

class AlarmDetailChartDataEvent(isSuccess: Boolean,errMsg:String?,errCode:String?):BaseEvent(isSuccess,errMsg,errCode){}

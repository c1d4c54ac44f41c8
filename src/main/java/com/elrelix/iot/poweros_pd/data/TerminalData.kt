/*
 * Describes one terminal record and lets it serve as an entry in MonitorAndTeminalSelectPopWindow
 * through the mPoPData interface. Most fields are read-only once built. Only monitorClass and
 * terminalVal are var, so they can be updated in place on an existing instance. Flags such as
 * isAlarm, onlineState, useable and fuseable are held as strings, not booleans, so callers compare
 * text values.
 */
package com.elrelix.iot.poweros_pd.data

import com.elrelix.iot.poweros_pd.widget.MonitorAndTeminalSelectPopWindow

/***
 * 终端数据
 */
class TerminalData(val isAlarm: String,
                   val terminalId: Int,
                   val terminalName: String,
                   val addr104: Int,
                   val deviceId: Int,
                   val deviceName: String,
                   val deviceCode: String,
                   val stationId: Int,
                   val stationName: String,
                   val accessPro: String,
                   val commonAddr: String,
                   val onlineState: String,
                   val useable: String,
                   val factoryCode: String,
                   val factoryName: String,
                   val authCode: String,
                   val fuseable:String,
                   val typeId:Int,
                   val typeCode:String,
                   val typeName:String,
                   val monitorId:Int,
                   val monitorCode:String,
                   val monitorName:String,//监测点名称
                   var monitorClass:String,//监测点种类
                   val monitorUnit:String,
                   val monitorDecimal:Int,
                   val note:String,
                   val siteCode:String,
                   val address:String,
                   val coid:Int,
                   val deptId:Int,
                   val groupId:Int,
                   var terminalVal: String,//终端的值
                   val monitorAlarm:String//监测点告警
                   ):MonitorAndTeminalSelectPopWindow.mPoPData{
    /**
     * The popup label for this entry is the terminal name, with nothing added to it.
     */
    override val showText: String
        get() = terminalName

    /**
     * Matches showText, so string conversion gives the same terminal name that the popup shows.
     */
    override fun toString(): String = terminalName
}

/*
 * Read-only holder for one alarm's details; unlike AlarmInfoData, every string field is non-null
 * and it is not Parcelable.
 */
package com.elrelix.iot.poweros_pd.data

class AlarmDetail (
    val recID: Int,
    val siteCode: String,
    val deviceId: String,
    val deviceName: String,
    val stationName: String,
    val terminalId: Int,
    val alarmID: Int,
    val alarmName: String,
    val alarmLevel: String,
    val alarmTime: String,
    val alarmReason: String,
    val alarmVal: String,
    val stringval: String
)

/*
 * Holds a station's warning status, type, begin and current times and count; equality is by
 * reference.
 */
package com.elrelix.iot.poweros_pd.data

class MyWarnningInfoData(
    val stationName: String,
    val stastus:Int,
    val type: String,
    val beginTime: String,
    val curTime: String,
    val count: Int
    )

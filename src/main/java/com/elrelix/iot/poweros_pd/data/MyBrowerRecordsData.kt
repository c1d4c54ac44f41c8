/*
 * Data class with status, station name and area; equality compares all three fields.
 */
package com.elrelix.iot.poweros_pd.data

data class MyBrowerRecordsData(
    val status: Int,
    val stationname: String,
    val area  : String
)

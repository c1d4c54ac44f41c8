/*
 * Holds one station record: name, codes, address, coordinates, states, ownership ids and audit
 * fields. Apart from stationId (Int) and longitude and latitude (Double), every field is a String,
 * so flags such as onlineState and isAlarm must be compared as text.
 */
package com.elrelix.iot.poweros_pd.data

class StationData (
    val stationId: Int,
    val stationName: String,
    val siteCode: String,
    val address: String,
    val factoryID: String,
    val longitude: Double,
    val latitude: Double,
    val accessPro: String,
    val commonAddr: String,
    val onlineState: String,
    val debugState: String,
    val accessDate: String,
    val useable: String,
    val cDGId: String,
    val coId: String,
    val deptId: String,
    val groupId: String,
    val crtUser: String,
    val crtDate: String,
    val uptUser: String,
    val uptDate: String,
    val note: String,
    val positionval: String,
    val stringval: String,
    val isAlarm: String
)

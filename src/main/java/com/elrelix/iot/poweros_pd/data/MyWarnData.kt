/*
 * Data class of four strings, so equals and hashCode compare all four.
 */
package com.elrelix.iot.poweros_pd.data

data class MyWarnData(
    val stationname: String,
    val type: String,
    val time: String,
    val num : String)

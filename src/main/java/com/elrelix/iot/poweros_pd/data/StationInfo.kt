/*
 * Holds one named value in text form, with its monitor class and state.
 */
package com.elrelix.iot.poweros_pd.data

class StationInfo(
    val monitorClass: String,
    val name: String,
    val state: String,
    val value: String
)

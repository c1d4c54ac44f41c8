/*
 * Holds the total, online and alarm station counts, all stored as Float.
 */
package com.elrelix.iot.poweros_pd.data

class CountStation(
    val total: Float,
    val online: Float,
    val alarm: Float
    )

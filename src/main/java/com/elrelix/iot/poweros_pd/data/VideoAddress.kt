/*
 * Wraps a single video address string in its own type.
 */
package com.elrelix.iot.poweros_pd.data

class VideoAddress(val address:String) {}

/*
 * Holds one camera photo entry: its path, camera id, record id and report time.
 */
package com.elrelix.iot.poweros_pd.data

class CameraPhotoInfo(
    val path: String,
    val cameraId:Int,
    val recID: Int,
    val reportTime: String
)

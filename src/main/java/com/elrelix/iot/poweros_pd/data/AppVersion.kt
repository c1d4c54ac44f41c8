/*
 * Update package details: file name, download path and URL, integer version, remark.
 */
package com.elrelix.iot.poweros_pd.data

class AppVersion(
    val downloadPath: String,
    val downloadUrl: String,
    val fileName: String,
    val fileVersion: Int,
    val remark: String,
    val updateTime: String
)

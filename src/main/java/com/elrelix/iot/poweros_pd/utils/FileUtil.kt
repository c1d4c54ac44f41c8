package com.elrelix.iot.poweros_pd.utils

import java.io.File

/**
 * Appends text to dir/fileName, creating the folder first.
 */
fun saveAppendFile(text: String, dir: String, fileName: String) {
    val folder = File(dir)
    if (!folder.exists()) {
        folder.mkdirs()
    }
    File(folder, fileName).appendText(text)
}

/*
 * App-wide error text and code, readable anywhere but settable only in this file, plus the
 * external-storage folders for crash logs and downloads.
 */
package com.elrelix.iot.poweros_pd.constant

import android.os.Environment

public var ERROR_MSG:String="APP请重启尝试或联系管理员"
    private set
public var ERROR_MSG_CODE:String="-999"
    private set

val SDpath:String= Environment.getExternalStorageDirectory().getPath()

val POWEROS_PD_PATH:String=SDpath+"/cecc/poweros_pd/"

val EXCEPTIONLOG_PATH:String= POWEROS_PD_PATH+"throwable/"
val DOWNLOAD_PATH:String= POWEROS_PD_PATH+"downloads/"

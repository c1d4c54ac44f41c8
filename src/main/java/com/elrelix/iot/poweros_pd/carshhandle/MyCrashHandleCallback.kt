/*
 * Bugly crash callback that writes crash stacks to a local log file when the device has no
 * network, then returns whatever the Bugly base class returns. On each crash it logs the type,
 * message and stack, and checks connectivity through AppApplication.instance(). Only when the
 * network is unavailable does it format a timestamped entry and pass it to saveAppendFile under
 * EXCEPTIONLOG_PATH. It adds no extra data of its own to the report.
 */
package com.elrelix.iot.poweros_pd.carshhandle

import android.util.Log
import com.elrelix.iot.poweros_pd.application.AppApplication
import com.elrelix.iot.poweros_pd.constant.EXCEPTIONLOG_PATH
import com.elrelix.iot.poweros_pd.utils.formatMsec2Time
import com.elrelix.iot.poweros_pd.utils.getCurrentTime
import com.elrelix.iot.poweros_pd.utils.isNetAvailable
import com.elrelix.iot.poweros_pd.utils.saveAppendFile
import com.tencent.bugly.crashreport.CrashReport

class MyCrashHandleCallback:CrashReport.CrashHandleCallback(){
    val TAG:String="MyCrashHandleCallback"
    /**
     * Synchronized so that crashes reported on several threads at once build and write their
     * entries one after another.
     */
    @Synchronized
    override fun onCrashHandleStart(crashType:Int,errorType:String?,errorMessage:String?,errorStack:String?):MutableMap<String,String>?{
        Log.d(TAG,String.format("onCrashHandleStart-->i=%s,s=%s,s1=%s,s2=%s",crashType,errorType,errorMessage,errorStack))
        // With a network the stack is left to Bugly alone; offline, it is also kept on disk.
        if (!isNetAvailable(AppApplication.instance())) {
            saveErrorMessages(errorStack)
        }
        return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack)
    }

    @Synchronized
    override fun onCrashHandleStart2GetExtraDatas(crashType:Int,errorType:String?,errorMessage:String?,errorStack:String?):ByteArray?{
       return super.onCrashHandleStart2GetExtraDatas(crashType, errorType, errorMessage, errorStack)
    }
    /**
     * 缓存到本地
     * @param msg
     */
    private fun saveErrorMessages(msg:String?) {

        //异常信息
        val stringBuffer:StringBuffer=StringBuffer()
        // The entry is the formatted crash time, a "=================>" separator, the stack, then
        // a newline; a null stack is appended as the text "null".
        val currentMsec:Long=System.currentTimeMillis()
        stringBuffer.append(formatMsec2Time(currentMsec))
        //全部信息
        stringBuffer.append("=================>\n")

        stringBuffer.append(msg)
        stringBuffer.append("\n")
        // The name uses a day-level pattern, so every crash on the same day maps to the same
        // "crash-yyyyMMdd.log" file name.
        val filename="crash-"+ getCurrentTime("yyyyMMdd")+".log"
        Log.d(TAG,stringBuffer.toString())
        saveAppendFile(stringBuffer.toString(),EXCEPTIONLOG_PATH,filename)

    }
}

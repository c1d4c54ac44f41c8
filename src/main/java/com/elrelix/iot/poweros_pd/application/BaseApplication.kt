/*
 * Sets up Bugly crash reporting when the app starts. Subclasses get it by calling super.onCreate
 * first.
 */
package com.elrelix.iot.poweros_pd.application

import androidx.multidex.MultiDexApplication
import com.elrelix.iot.poweros_pd.carshhandle.MyCrashHandleCallback
import com.elrelix.iot.poweros_pd.utils.getVersionCode
import com.elrelix.iot.poweros_pd.utils.getVersionName
import com.elrelix.iot.poweros_pd.utils.getUserTag
import com.tencent.bugly.crashreport.CrashReport

open class BaseApplication : MultiDexApplication() {


    override fun onCreate() {
        super.onCreate()
        //bugly
        val context = this
        val strategy = CrashReport.UserStrategy(context)
        // The version reads as the name, a hyphen, then the code. For example, name 1.2 and code 5
        // give 1.2-5.
        strategy.setAppVersion(getVersionName(applicationContext).toString() + "-" + getVersionCode(applicationContext))//App的版本
        strategy.setCrashHandleCallback(MyCrashHandleCallback())
        CrashReport.initCrashReport(context, strategy)
        CrashReport.setUserId(context, getUserTag(context))
    }

}

/*
 * Application entry point that keeps one reachable instance and a list of live activities so the
 * app can close them all. onCreate stores the instance, starts ARouter, builds the list, registers
 * itself for activity lifecycle callbacks and initialises SharedPreferencesUtil. Activities join
 * the list when created and leave it when destroyed. exitApp and finishAllActivity both finish
 * every listed activity, and exitApp then also ends the process.
 */
package com.elrelix.iot.poweros_pd.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.single.NotNUllSingleValueVar
import com.elrelix.iot.poweros_pd.utils.SharedPreferencesUtil
import java.util.LinkedList
import kotlin.system.exitProcess

class AppApplication : BaseApplication(), Application.ActivityLifecycleCallbacks {
    companion object {
        private var instance: AppApplication by NotNUllSingleValueVar<AppApplication>()

        fun instance(): AppApplication {
            return instance
        }
    }

    val TAG: String = javaClass.name

    lateinit var activityLinkedList: LinkedList<Activity>

    public override fun onCreate() {
        super.onCreate()
        // This is assigned first in onCreate, so instance() already works for anything that the
        // later steps start.
        instance = this
        Log.d(TAG, "$TAG---onCreate")
        ARouter.init(this)
        // The list must exist before callbacks are registered, because onActivityCreated adds to
        // it.
        activityLinkedList = LinkedList<Activity>()
        registerActivityLifecycleCallbacks(this)
        SharedPreferencesUtil.instance(this)

    }

    fun exitApp() {
        for (activity in activityLinkedList) {
            activity.finish()
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    fun finishAllActivity() {
        for (activity in activityLinkedList) {
            activity.finish()
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * This keeps the list from holding activities that are already gone, so later finish loops
     * only touch live ones.
     */
    override fun onActivityDestroyed(activity: Activity) {
        activityLinkedList.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityLinkedList.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {

    }


}

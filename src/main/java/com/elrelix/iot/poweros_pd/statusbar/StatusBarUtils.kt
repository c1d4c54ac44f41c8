package com.elrelix.iot.poweros_pd.statusbar

import android.app.Activity
import android.view.View
import android.view.WindowManager

object StatusBarUtils {
    /**
     * Colours the status bar; darkText asks for dark icons and text on a light bar.
     */
    fun setStatusBarColor(activity: Activity, color: Int, darkText: Boolean) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val decorView = window.decorView
        decorView.systemUiVisibility = if (darkText) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

package com.elrelix.iot.poweros_pd.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.application.AppApplication
import com.elrelix.iot.poweros_pd.data.SrsRequestBean
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 确认后退出应用
 */
fun confirmExitApp(context: Context) {
    showdialog(context, "确定要退出应用吗？", "退出提醒", R.mipmap.dialog_tips, null,
            DialogInterface.OnClickListener { _, _ -> AppApplication.instance().exitApp() },
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
}

/**
 * WebRTC 拉流请求用的 Gson：SrsRequestBean 由 MyWebRTCTypeAdapter 写出
 */
fun getWebRTCGson(): Gson {
    return GsonBuilder()
            .registerTypeAdapter(SrsRequestBean::class.java, MyWebRTCTypeAdapter())
            .create()
}

/**
 * dp 转 px，四舍五入
 */
fun dp2px(dp: Float, context: Context): Int {
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * 关闭软键盘
 */
fun closeKeybord(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a focused view the window's own token is used.
    val token = activity.currentFocus?.windowToken ?: activity.window.decorView.windowToken
    imm.hideSoftInputFromWindow(token, 0)
}

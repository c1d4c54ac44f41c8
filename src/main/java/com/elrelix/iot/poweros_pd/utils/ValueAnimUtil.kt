package com.elrelix.iot.poweros_pd.utils

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

/**
 * 数值渐变
 *
 * @param from  开始值
 * @param to    结束值
 * @param listener ValueAnimator.AnimatorUpdateListener
 * @param duration 时间间距
 */
fun startValAnim(from: Int, to: Int, listener: AnimatorUpdateListener?, duration: Long) {
    val valueAnimator: ValueAnimator = ValueAnimator.ofInt(from, to)
    valueAnimator.duration = duration
    // With deceleration, values move fast at first and slow down near `to`.
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.addUpdateListener(listener)
    valueAnimator.start()
}

/**
 * 改变高度
 *
 * @param v    目标视图
 * @param from 开始高度
 * @param to   结束高度
 */
fun <V : View?> startZoomHeightAnim(v: V, from: Int, to: Int) {
    startValAnim(from, to, object : AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val layoutParams: ViewGroup.LayoutParams = v!!.layoutParams
            // ofInt makes animatedValue an Int, read back here through its string form.
            val h: Int = animation.animatedValue.toString().toInt()
            layoutParams.height = h
            v.layoutParams = layoutParams
        }
    }, 1500)
}

/**
 * 获取视图高度
 */
fun getViewHeight(num: Int): Int {
    // Example: num = 3 gives 63 * 3 + 20 = 209.
    return 63 * num + 20
}

package com.elrelix.iot.poweros_pd.widget.chart

/**
 * 图表出现时的动画缓动方式，ease 把时间比例 0..1 映射为绘制比例 0..1
 */
enum class ChartAnimationType {
    Linear,
    EaseInCubic,
    EaseOutQuart;

    fun ease(t: Float): Float {
        return when (this) {
            Linear -> t
            EaseInCubic -> t * t * t
            EaseOutQuart -> 1 - (1 - t) * (1 - t) * (1 - t) * (1 - t)
        }
    }
}

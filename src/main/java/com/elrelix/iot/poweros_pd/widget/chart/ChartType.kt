package com.elrelix.iot.poweros_pd.widget.chart

/**
 * 图表类型：折线、平滑曲线、面积、平滑面积、柱状
 */
enum class ChartType {
    Line,
    Spline,
    Area,
    Areaspline,
    Column
}

package com.elrelix.iot.poweros_pd.widget

/**
 * 一条图表曲线的数据
 *
 * @param dataSeries 数值，按时间点顺序追加
 * @param lineName   曲线名称
 * @param lineColor  线的颜色
 * @param areaColor  填充区域的颜色
 */
class ChartData(
    val dataSeries: ArrayList<Double>,
    val lineName: String,
    val lineColor: Int,
    val areaColor: Int
)

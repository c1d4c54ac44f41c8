package com.elrelix.iot.poweros_pd.widget.chart

/**
 * 手指在图表上移动时选中的数据点
 *
 * @param name     序列名称
 * @param x        数据点序号
 * @param category 该点的分类（横轴标签）
 * @param y        该点的数值
 */
class MoveOverEventMessageModel(
    val name: String?,
    val x: Int,
    val category: String?,
    val y: Double?
)

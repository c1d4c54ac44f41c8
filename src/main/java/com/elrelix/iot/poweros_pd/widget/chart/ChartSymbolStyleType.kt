package com.elrelix.iot.poweros_pd.widget.chart

/**
 * 数据点标记的样式：Normal 实心，InnerBlank 空心（内部为背景色）
 */
enum class ChartSymbolStyleType {
    Normal,
    InnerBlank
}

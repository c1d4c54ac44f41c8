package com.elrelix.iot.poweros_pd.widget.chart

/**
 * 数据点标记的形状
 */
enum class ChartSymbolType {
    Circle
}

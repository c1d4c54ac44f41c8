package com.elrelix.iot.poweros_pd.widget.chart

import androidx.annotation.ColorRes

/**
 * 图表配置，每个设置方法返回自身以便链式调用；ChartView.aa_drawChartWithChartModel 按它绘制
 */
class ChartModel {
    var chartType: ChartType = ChartType.Line
        private set

    /**
     * A colour resource id, 0 for none.
     */
    @ColorRes
    var backgroundColor: Int = 0
        private set
    var dataLabelsEnabled: Boolean = false
        private set
    var legendEnabled: Boolean = true
        private set
    var touchEventEnabled: Boolean = false
        private set

    /**
     * Widths are in dp; 0 draws no such line.
     */
    var xAxisGridLineWidth: Float = 0f
        private set
    var yAxisGridLineWidth: Float = 1f
        private set
    var yAxisLineWidth: Float = 0f
        private set
    var yAxisTitle: String? = null
        private set
    var axesTextColor: String = "#000000"
        private set
    var marginright: Float = 0f
        private set
    var tooltipCrosshairs: Boolean = false
        private set
    var gradientColorEnable: Boolean = false
        private set
    var animationType: ChartAnimationType = ChartAnimationType.Linear
        private set
    var animationDuration: Int = 0
        private set
    var markerRadius: Float = 4f
        private set
    var markerSymbol: ChartSymbolType = ChartSymbolType.Circle
        private set
    var markerSymbolStyle: ChartSymbolStyleType = ChartSymbolStyleType.Normal
        private set
    var categories: Array<out String?> = emptyArray()
        private set

    /**
     * Series colours as "#rrggbb", used in turn.
     */
    var colorsTheme: Array<out String> = arrayOf("#06caf4")
        private set
    var series: Array<out SeriesElement> = emptyArray()
        private set

    fun chartType(chartType: ChartType): ChartModel {
        this.chartType = chartType
        return this
    }

    fun backgroundColor(@ColorRes backgroundColor: Int): ChartModel {
        this.backgroundColor = backgroundColor
        return this
    }

    fun dataLabelsEnabled(dataLabelsEnabled: Boolean): ChartModel {
        this.dataLabelsEnabled = dataLabelsEnabled
        return this
    }

    fun legendEnabled(legendEnabled: Boolean): ChartModel {
        this.legendEnabled = legendEnabled
        return this
    }

    fun touchEventEnabled(touchEventEnabled: Boolean): ChartModel {
        this.touchEventEnabled = touchEventEnabled
        return this
    }

    fun xAxisGridLineWidth(xAxisGridLineWidth: Float): ChartModel {
        this.xAxisGridLineWidth = xAxisGridLineWidth
        return this
    }

    fun yAxisGridLineWidth(yAxisGridLineWidth: Float): ChartModel {
        this.yAxisGridLineWidth = yAxisGridLineWidth
        return this
    }

    fun yAxisLineWidth(yAxisLineWidth: Float): ChartModel {
        this.yAxisLineWidth = yAxisLineWidth
        return this
    }

    fun yAxisTitle(yAxisTitle: String?): ChartModel {
        this.yAxisTitle = yAxisTitle
        return this
    }

    fun axesTextColor(axesTextColor: String): ChartModel {
        this.axesTextColor = axesTextColor
        return this
    }

    fun marginright(marginright: Float): ChartModel {
        this.marginright = marginright
        return this
    }

    fun tooltipCrosshairs(tooltipCrosshairs: Boolean): ChartModel {
        this.tooltipCrosshairs = tooltipCrosshairs
        return this
    }

    fun gradientColorEnable(gradientColorEnable: Boolean): ChartModel {
        this.gradientColorEnable = gradientColorEnable
        return this
    }

    fun animationType(animationType: ChartAnimationType): ChartModel {
        this.animationType = animationType
        return this
    }

    fun animationDuration(animationDuration: Int): ChartModel {
        this.animationDuration = animationDuration
        return this
    }

    fun markerRadius(markerRadius: Float): ChartModel {
        this.markerRadius = markerRadius
        return this
    }

    fun markerSymbol(markerSymbol: ChartSymbolType): ChartModel {
        this.markerSymbol = markerSymbol
        return this
    }

    fun markerSymbolStyle(markerSymbolStyle: ChartSymbolStyleType): ChartModel {
        this.markerSymbolStyle = markerSymbolStyle
        return this
    }

    fun categories(categories: Array<out String?>): ChartModel {
        this.categories = categories
        return this
    }

    fun colorsTheme(colorsTheme: Array<out String>): ChartModel {
        this.colorsTheme = colorsTheme
        return this
    }

    fun series(series: Array<out SeriesElement>): ChartModel {
        this.series = series
        return this
    }
}

package com.elrelix.iot.poweros_pd.widget.chart

/**
 * 图表中的一条数据序列
 */
class SeriesElement {
    var name: String? = null
        private set

    /**
     * One value per category; a value that is not a number leaves a gap.
     */
    var data: Array<out Any?> = emptyArray()
        private set

    fun name(name: String?): SeriesElement {
        this.name = name
        return this
    }

    fun data(data: Array<out Any?>): SeriesElement {
        this.data = data
        return this
    }
}

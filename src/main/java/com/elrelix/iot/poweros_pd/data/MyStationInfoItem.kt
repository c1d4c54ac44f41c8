package com.elrelix.iot.poweros_pd.data

/**
 * @desc  电站详情item
 */
class MyStationInfoItem(
    val type: Int,
    val title: String, //标题
    val content: String, //内容
    var enable: Boolean, //是否可编辑
    var isWarn: Boolean, //是否是警告的类型
    )

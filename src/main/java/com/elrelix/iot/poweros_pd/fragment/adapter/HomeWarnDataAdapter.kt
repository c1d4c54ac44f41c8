/*
 * Binds one AlarmInfoData per row, filling four text views with the station name, alarm time,
 * alarm name and alarm count, the last shown behind a fixed label prefix.
 */
package com.elrelix.iot.poweros_pd.fragment.adapter

import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页告警适配器
 */
class HomeWarnDataAdapter(layoutResId: Int, list: MutableList<AlarmInfoData>) : BaseQuickAdapter<AlarmInfoData, BaseViewHolder>(
    layoutResId,
    list
) {
    override fun convert(helper: BaseViewHolder, item: AlarmInfoData) {
        helper.setText(R.id.tv_station_name, item.stationName)
        helper.setText(R.id.tv_time, item.alarmTime)
        helper.setText(R.id.tv_type, item.alarmName)
        helper.setText(R.id.tv_num,"计数 "+item.alarmNum)
    }
}

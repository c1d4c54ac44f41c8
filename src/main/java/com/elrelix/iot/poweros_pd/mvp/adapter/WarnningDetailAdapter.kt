/*
 * Binds AlarmDetail items into alarm rows, showing deviceName in tv_warning_type_name and
 * alarmTime in tv_warning_time. No other field of the item is shown.
 */
package com.elrelix.iot.poweros_pd.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.AlarmDetail

class WarnningDetailAdapter(layoutResId: Int, list: MutableList<AlarmDetail>) :
    BaseQuickAdapter<AlarmDetail, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: AlarmDetail) {
        helper.setText(R.id.tv_warning_type_name, item.deviceName)
        helper.setText(R.id.tv_warning_time, item.alarmTime)
    }
}

/*
 * Binds each alarm record to one list row, filling in the station name, type, count, begin and
 * update times, a status label and a colored marker. The row number is the layout position plus
 * one, and the label and color come from the record's isDeal and isHang flags.
 */
package com.elrelix.iot.poweros_pd.mvp.adapter

import android.util.Log

import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WarnningStationDataAdapter(layoutResId: Int, list: MutableList<AlarmInfoData>) :
        BaseQuickAdapter<AlarmInfoData, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: AlarmInfoData) {
        Log.d("WarnningStationDataAdapter", "convert")
        // Row 0 shows "1." followed by the station name, or 无 when the name is null.
        helper.setText(
            R.id.tv_station_name,
            "${helper.layoutPosition + 1}." + (item.stationName ?: "无")
        )
        helper.setText(R.id.tv_type, item.alarmName)
        helper.setText(R.id.tv_count, "${item.alarmNum}")
        helper.setText(R.id.tv_begin_time, item.alarmTime)
        helper.setText(R.id.tv_cur_time, item.updateTime)
        var state = "未处理"
        var bg = R.color.coral
        // Any isDeal value other than "1", including "0", null or "2", keeps the unhandled label
        // and the coral color.
        if (item.isDeal != "0") {
            if (item.isDeal == "1") {
                state = "已处理"
                bg = R.color.green2
            }
        }
        // A suspended alarm shows as suspended regardless of its handled state
        if (item.isHang == "1") {
            state = "挂起"
        }
        helper.setText(R.id.tv_status, state)
        // The marker color follows isDeal only, so a handled alarm that is also suspended shows
        // the suspended label on green.
        helper.setBackgroundResource(R.id.iv_isDeal, bg)
    }
}

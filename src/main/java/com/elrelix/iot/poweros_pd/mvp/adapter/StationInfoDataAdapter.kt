/*
 * Binds StationInfo items into station rows. convert fills in the title and value, picks an icon
 * by the item's name and styles the row by its state code. State "2" both blanks the value and
 * gives the row the disabled background.
 */
package com.elrelix.iot.poweros_pd.mvp.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.StationInfo

class StationInfoDataAdapter(layoutResId: Int, list: MutableList<StationInfo>) :
    BaseQuickAdapter<StationInfo, BaseViewHolder>(layoutResId, list) {

    val TAG = "StationInfoDataAdapter"
    override fun convert(helper: BaseViewHolder, item: StationInfo) {
        helper.setText(R.id.tv_title, item.name)
        // Shows "--" both when the value is missing or empty and when the state is "2", so a row
        // in state "2" never shows a reading, even if one is present.
        if (item.value.isNullOrEmpty() || item.state == "2")
            helper.setText(R.id.tv_content, "--")
        else
            helper.setText(R.id.tv_content, item.value)
        // monitorClass is only logged and has no effect on the binding.
        Log.d(TAG,"item.monitorClass = ${item.monitorClass}")
        // Icons are chosen by exact match on the display name. A name not listed here sets no
        // icon, so the view keeps its layout image or whatever a recycled row showed before.
        when (item.name) {
            "门禁" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_door)
            "空调" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_air_conditioner)
            "照明" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_illumination)
            "入侵" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_intrude)
            "水位" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_water_level)
            "湿度" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_relative_humidity)
            "水浸" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_water_out)
            "水泵" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_water_pump)
            "除湿机" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_dehumidifier)
            "排风机" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_exhaust_blower)
            "火警" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_fire)
            "温度" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_temperature)
            "警铃" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_alarm_bell)
            "噪音" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_noise)
            "SF6浓度" ->helper.setImageResource(R.id.iv_info_icon, R.mipmap.icon_sf6)

        }
        //状态:
        //1-采集终端异常
        //0-视频正常
        //2-采集终端断开
        if (item.state != "2") {
            // Background and marker follow the state codes listed above, and are set on every
            // bind, since a row may have shown another state before. State "1" also makes
            // dirt_view visible.
            helper.setBackgroundResource(R.id.item_layout, R.drawable.bg_station_item)
        }
        if (item.state == "2") {
            helper.setBackgroundResource(R.id.item_layout, R.drawable.bg_station_item_unenable)
        }
        helper.setVisible(R.id.dirt_view, item.state == "1")

    }
}

/*
 * Binds a StationData row: the station name and address go into two text views, plus a status icon
 * chosen from the online and alarm flags.
 */
package com.elrelix.iot.poweros_pd.fragment.adapter

import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.StationData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页站点浏览适配器
 */
class HomeBrowerDataAdapter(layoutResId: Int, list: MutableList<StationData>) : BaseQuickAdapter<StationData, BaseViewHolder>(
    layoutResId,
    list
) {
    override fun convert(helper: BaseViewHolder, item: StationData) {
        helper.setText(R.id.tv_station_name, item.stationName)
        helper.setText(R.id.tv_station_area, item.address)
        // Offline wins over alarm, so onlineState "0" with isAlarm "1" still shows the offline
        // icon. Only an onlineState of exactly "1" shows the normal icon, and null or any other
        // value falls through to offline.
        if(item.onlineState=="0"){
            helper.setImageResource(R.id.iv_station_icon,R.mipmap.ic_station_off_line)
        }else if(item.isAlarm=="1"){
            helper.setImageResource(R.id.iv_station_icon,R.mipmap.ic_station_warn)
        }else if(item.onlineState=="1"){
            helper.setImageResource(R.id.iv_station_icon,R.mipmap.ic_station)
        } else{
            helper.setImageResource(R.id.iv_station_icon,R.mipmap.ic_station_off_line)
        }
    }
}

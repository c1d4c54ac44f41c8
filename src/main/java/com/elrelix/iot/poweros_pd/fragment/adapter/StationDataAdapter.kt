/*
 * Binds StationData into station list rows with the same icon rules as the home browse adapter,
 * and also writes a debug log line for every row it binds.
 */
package com.elrelix.iot.poweros_pd.fragment.adapter

import android.util.Log
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.StationData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 站点列表适配器
 */
class StationDataAdapter(layoutResId: Int, list: MutableList<StationData>) : BaseQuickAdapter<StationData, BaseViewHolder>(
    layoutResId,
    list
) {
    override fun convert(helper: BaseViewHolder, item: StationData) {
        Log.d("StationDataAdapter","item.stationName")
        helper.setText(R.id.tv_station_name, item.stationName)
        helper.setText(R.id.tv_station_area, item.address)
        // Order matters: onlineState "0" shows offline even when isAlarm is "1", and isAlarm "1"
        // beats onlineState "1". A null or unknown onlineState with no alarm ends up offline.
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

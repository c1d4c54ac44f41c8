/*
 * Binds TerminalStateValue items into list rows: each row shows dataX in tv_time and dataY,
 * converted with toString, in tv_data. setNewData only hands new data to the base class.
 */
package com.elrelix.iot.poweros_pd.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.TerminalStateValue

class StationChartDetailAdapter(layoutResId: Int, list: MutableList<TerminalStateValue>):
    BaseQuickAdapter<TerminalStateValue, BaseViewHolder>(layoutResId,list)  {

    override fun convert(helper: BaseViewHolder, item: TerminalStateValue) {
        helper.setText(R.id.tv_time,item.dataX)
        helper.setText(R.id.tv_data,item.dataY.toString())
    }

    override fun setNewData(data: MutableList<TerminalStateValue>?) {
        super.setNewData(data)
    }
}

/*
 * Binds TerminalControlLogValue items into log rows, each showing dataX in tv_time and dataY in
 * tv_data as given, without any conversion.
 */
package com.elrelix.iot.poweros_pd.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.data.TerminalControlLogValue

class TerminalControlLogAdapter(layoutResId: Int, list: MutableList<TerminalControlLogValue>):
    BaseQuickAdapter<TerminalControlLogValue, BaseViewHolder>(layoutResId,list) {
    override fun convert(helper: BaseViewHolder, item: TerminalControlLogValue) {
        helper.setText(R.id.tv_time,item.dataX)
        helper.setText(R.id.tv_data,item.dataY)
    }

}

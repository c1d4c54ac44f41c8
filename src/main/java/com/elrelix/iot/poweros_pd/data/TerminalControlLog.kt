package com.elrelix.iot.poweros_pd.data

/****
 * 操作记录
 */
class TerminalControlLog(val datas: List<TerminalControlLogValue>,val xName:String,val yName:String){
}

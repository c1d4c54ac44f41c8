/*
 * Holds real-time points with axis names; mDataX and mDataY start as null.
 */
package com.elrelix.iot.poweros_pd.data

/***
 * 终端实时数据点
 */
class TerminalState( val datas: List<TerminalStateValue>, val xName:String, val yName:String) {
    var mDataX : ArrayList<String>?=null
    var mDataY : ArrayList<Double>?=null
}

/*
 * Holds one real-time point: a string x value and a Double y value.
 */
package com.elrelix.iot.poweros_pd.data

class TerminalStateValue(val dataX:String,val dataY:Double) {}

/*
 * Holds one operation-record point as a pair of strings, dataX and dataY.
 */
package com.elrelix.iot.poweros_pd.data

class TerminalControlLogValue(val dataX:String,val dataY:String) {}

/*
 * Adds an integer value to the base fields of a terminal control result.
 */
package com.elrelix.iot.poweros_pd.event

class TerminalControlEvent(isSuccess: Boolean, errMsg: String?, errCode: String?,val value:Int): BaseEvent(isSuccess, errMsg, errCode) {}

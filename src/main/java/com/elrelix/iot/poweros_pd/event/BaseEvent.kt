/*
 * Common base holding a success flag plus an optional error message and code, open for
 * subclassing.
 */
package com.elrelix.iot.poweros_pd.event

open class BaseEvent(val isSuccess:Boolean, val errMsg:String?,val errCode:String?) {
}

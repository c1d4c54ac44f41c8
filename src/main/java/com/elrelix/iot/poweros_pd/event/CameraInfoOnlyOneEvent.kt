/*
 * Adds the path argument, exposed as url, to the base success and error fields.
 */
package com.elrelix.iot.poweros_pd.event

class CameraInfoOnlyOneEvent(isSuccess: Boolean,errorMessage: String?,code: String?,path:String):BaseEvent(isSuccess,errorMessage,code){
    val url = path
}

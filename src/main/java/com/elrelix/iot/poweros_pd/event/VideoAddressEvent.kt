/*
 * Carries a nullable VideoAddress along with the success flag and error fields.
 */
package com.elrelix.iot.poweros_pd.event

import com.elrelix.iot.poweros_pd.data.VideoAddress

class VideoAddressEvent(isSuccess: Boolean,errorMessage: String?,code: String?,val videoAddress: VideoAddress?):BaseEvent(isSuccess, errorMessage, code){}

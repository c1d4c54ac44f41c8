/*
 * Copies the intent extras named cameraId, cameraName, stationName and cameraType into the
 * matching fields of VideoControlActivity, when that activity calls ARouter's inject.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoControlActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: VideoControlActivity = target as VideoControlActivity
        // A missing cameraId extra keeps the field's current value, 0 by default. Missing string
        // extras become null.
        substitute.cameraId = substitute.getIntent().getIntExtra("cameraId", substitute.cameraId)
        substitute.cameraName = substitute.getIntent().getStringExtra("cameraName")
        substitute.stationName = substitute.getIntent().getStringExtra("stationName")
        substitute.cameraType = substitute.getIntent().getStringExtra("cameraType")
    }
}

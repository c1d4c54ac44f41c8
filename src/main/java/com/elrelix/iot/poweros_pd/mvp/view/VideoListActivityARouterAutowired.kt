/*
 * Fills VideoListActivity's routed fields from the intent that launched it when ARouter injects
 * it.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoListActivity
        // stationId falls back to its current value, 0 by default, when the extra is absent;
        // stationName becomes null instead.
        substitute.stationId = substitute.getIntent().getIntExtra("stationId", substitute.stationId)
        substitute.stationName = substitute.getIntent().getStringExtra("stationName")
    }
}

/*
 * Copies the "stationId" Intent extra into the activity's field when ARouter inject runs. If the
 * extra is absent, the field keeps its current value, which is 0 unless already set.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StationInfoDataActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        val substitute = target as StationInfoDataActivity
        substitute.stationId = substitute.intent.getIntExtra("stationId", substitute.stationId)
    }
}

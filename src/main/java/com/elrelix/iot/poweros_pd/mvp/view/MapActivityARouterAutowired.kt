/*
 * Copies the longitude and latitude Intent extras into MapActivity's fields when
 * ARouter.inject(this) runs. A missing extra keeps the field's current value.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter按类名加载，用于给MapActivity注入Intent参数
 */
class `MapActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is null or not a MapActivity makes this cast throw.
        val substitute = target as MapActivity
        /**逐一赋值*/
        substitute.longitude = substitute.intent.getDoubleExtra("longitude", substitute.longitude)

        substitute.latitude = substitute.intent.getDoubleExtra("latitude", substitute.latitude)

    }
}

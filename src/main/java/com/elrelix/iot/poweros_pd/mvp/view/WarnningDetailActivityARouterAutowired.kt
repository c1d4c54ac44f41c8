/*
 * When ARouter.inject runs, copies the "alarmInfoData" Parcelable extra from the launching Intent
 * into WarnningDetailActivity.alarmInfoData.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.data.AlarmInfoData

// ARouter finds this injector by its class name and fills the activity's extras.
class `WarnningDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WarnningDetailActivity
        // A missing extra leaves the field null, which onCreate's !! then rejects.
        substitute.alarmInfoData = substitute.intent.getParcelableExtra<AlarmInfoData>("alarmInfoData")
    }
}

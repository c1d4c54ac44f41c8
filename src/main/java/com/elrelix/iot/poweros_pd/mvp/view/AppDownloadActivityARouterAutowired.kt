package com.elrelix.iot.poweros_pd.mvp.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the @Autowired fields of AppDownloadActivity from its intent extras.
class `AppDownloadActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Looked up on every inject call.
     */
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not an AppDownloadActivity.
        val substitute = (target as AppDownloadActivity)
        // Sets url to null when the intent has no "url" extra.
        substitute.url = substitute.intent.getStringExtra("url")
    }
}

/*
 * When ARouter injects a WebActivity, this copies the intent's "url" string and "bundle"
 * parcelable extras into its fields. Missing extras leave those fields null. A target of any other
 * type fails the cast.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebActivity
        substitute.url = substitute.intent.getStringExtra("url")
        substitute.bundle = substitute.intent.getParcelableExtra("bundle")
    }
}

/*
 * Copies the launch Intent's extras into a StationInfoChartActivity when ARouter injects it, by
 * casting the target and assigning stationId, monitorClass and name from the extras of the same
 * names.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
public class `StationInfoChartActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    public override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: StationInfoChartActivity = target as StationInfoChartActivity
        // The field's current value, 0 by default, is the fallback when the extra is absent.
        substitute.stationId = substitute.getIntent().getIntExtra("stationId", substitute.stationId)
        substitute.monitorClass = substitute.getIntent().getStringExtra("monitorClass")
        substitute.name = substitute.getIntent().getStringExtra("name")
    }
}

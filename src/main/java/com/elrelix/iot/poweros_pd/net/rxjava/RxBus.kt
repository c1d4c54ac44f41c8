package com.elrelix.iot.poweros_pd.net.rxjava

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 基于 RxJava 的事件总线
 */
class RxBus private constructor() {

    /**
     * Serialized, so posts from several threads (e.g. download reads on io threads) are safe.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    companion object {
        private val rxBus: RxBus by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RxBus()
        }

        fun getInstance(): RxBus {
            return rxBus
        }
    }

    /**
     * 发送事件；只有已订阅的监听者能收到
     */
    fun post(event: Any) {
        bus.onNext(event)
    }

    /**
     * 按事件类型订阅
     */
    fun <T> toObservable(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType)
    }
}

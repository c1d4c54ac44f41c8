/*
 * Holds the view of type T and creates a model of type V on request.
 */
package com.elrelix.iot.poweros_pd.base

open class BasePresenter<T, V>(val mView: T) {
    var model: V? = null
    /**
     * newInstance needs an accessible no-argument constructor in cls.
     */
    fun registerModel(cls: Class<V>) {
        model = cls.newInstance()
    }

}

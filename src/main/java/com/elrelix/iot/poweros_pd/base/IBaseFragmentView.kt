/*
 * The loading-overlay contract that BaseFragment fulfils by toggling its loading view.
 */
package com.elrelix.iot.poweros_pd.base

interface IBaseFragmentView {
    fun showLoadingView()
    fun hideLoadingView()
}

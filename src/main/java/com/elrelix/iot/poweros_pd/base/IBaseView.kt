/*
 * showLoading() without an argument behaves as showLoading(false) in BaseActivity, and menuClick
 * is called only for taps on a menu that was given.
 */
package com.elrelix.iot.poweros_pd.base

/**
 * BaseActivity 实现的公共界面接口：加载框、返回按钮、菜单和标题栏的显示控制
 */

interface IBaseView{

    fun menuClick()

    fun getTAG(): String?

    fun showLoading()

    fun showLoading(isNeedBackground: Boolean)

    fun hideLoading()

    fun hideBackBtn()

    fun showBackBtn()

    fun hideMenu()

    fun showMenu()

    fun showTop()

    fun hideTop()

}

/*
 * An empty interface with no members.
 */
package com.elrelix.iot.poweros_pd.base

interface IBasePresenter {
}

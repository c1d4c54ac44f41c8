/*
 * An empty interface, with no members, that BaseModel implements.
 */
package com.elrelix.iot.poweros_pd.base

interface IBaseModel {
}

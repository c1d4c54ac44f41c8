/*
 * An empty open base class that implements IBaseModel, for models to extend.
 */
package com.elrelix.iot.poweros_pd.base

open class BaseModel : IBaseModel {

}

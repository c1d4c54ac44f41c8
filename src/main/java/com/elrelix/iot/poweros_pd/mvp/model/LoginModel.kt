/*
 * Login model with no behavior beyond BaseModel.
 */
package com.elrelix.iot.poweros_pd.mvp.model

import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.mvp.contract.LoginContract

class LoginModel : BaseModel(), LoginContract.IModel {

}

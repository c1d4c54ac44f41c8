/*
 * Model for the Mine screen; it adds nothing beyond BaseModel and the contract.
 */
package com.elrelix.iot.poweros_pd.fragment.model

import com.elrelix.iot.poweros_pd.base.BaseModel
import com.elrelix.iot.poweros_pd.fragment.contract.MineFragmentContract

class MineFragmentModel : BaseModel(), MineFragmentContract.IModel {


}

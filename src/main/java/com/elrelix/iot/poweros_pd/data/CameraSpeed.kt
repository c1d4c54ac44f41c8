/*
 * Pairs a speed label with an integer value; pickers show speedName, while value carries the
 * number.
 */
package com.elrelix.iot.poweros_pd.data

import com.contrarywind.interfaces.IPickerViewData

class CameraSpeed(
    val speedName: String,
    val value: Int
) :IPickerViewData{
    override fun getPickerViewText(): String {
        return speedName
    }
}

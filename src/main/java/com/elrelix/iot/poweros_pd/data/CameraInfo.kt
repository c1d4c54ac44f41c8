/*
 * Holds one camera record: its ids, station and recorder links, login and net-server settings,
 * audit fields and its photo list. As an IPickerViewData, it shows cameraName in picker lists.
 */
package com.elrelix.iot.poweros_pd.data

import com.contrarywind.interfaces.IPickerViewData

class CameraInfo(
    /*显示id*/
    val cameraId:Int,
    /*id*/
    val cameraCode: String,
    /*摄像机名称*/
    val cameraName: String,
    /*电站id*/
    val stationId: String,
    /*摄像机类型*/
    val cameraType: String,
    /*摄像机厂家*/
    val cameraFirms: String,
    /*设备id*/
    val nvrId: String,
    /*网络摄像机地址*/
    val cameraNsId: String,
    /*用户名*/
    val userName: String,
    /*密码*/
    val password: String,
    /*NetServer Address*/
    val serverAddr: String,
    /*NetServer Port*/
    val serverPort: Int,
    /*Inter Name*/
    val interName: String,
    /*104 Address*/
    val addr104: Int,
    val crtUser: Int,
    val crtDate: String,
    val uptUser: Int,
    val uptDate: String,
    val note: String,
    val userCount: Int,
    val closeTimeval: String,
    val cameraInfo: List<CameraPhotoInfo>
) : IPickerViewData {
    /**
     * The picker text is cameraName as is, so cameras with duplicate or empty names show as
     * identical or blank rows.
     */
    override fun getPickerViewText(): String {
        return cameraName
    }
}

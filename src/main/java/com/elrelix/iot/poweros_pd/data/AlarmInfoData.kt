/*
 * Alarm record that Android can pass between components as a Parcel. writeToParcel flattens the 21
 * fields in declaration order, and the secondary constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. Nullable strings survive the round
 * trip as null. isHang is the only mutable field.
 */
package com.elrelix.iot.poweros_pd.data

import android.os.Parcel
import android.os.Parcelable

class AlarmInfoData (
    val recID: Int,
    val siteCode: String?,
    val deviceId: String?,
    val stationId:Int,
    val stationName: String?,val alarmID: Int,
    val monitorName: String?,
    val alarmLevel: String?,
    val alarmTime: String?,
    val updateTime: String?,
    val alarmReason: String?,
    val isRead: String?,var isHang: String?,
    val isDeal: String?,
    val dealUser: String?,
    val dealTime: String?,
    val alarmNum: Int,
    val alarmTotalval: Int,
    val deviceName:String?,
    val terminalId:Int,
    val alarmName: String?
    ): Parcelable {
    /**
     * Each read must match the type and position of the matching write in writeToParcel; adding,
     * removing or reordering a field in only one of the two shifts every later value into the
     * wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * Ints and strings are interleaved, so the third value written is deviceId and the fourth is
     * the Int stationId, mirroring the read order above.
     */
    override fun writeToParcel(parcel:Parcel,flags:Int){
        parcel.writeInt(recID)
        parcel.writeString(siteCode)
        parcel.writeString(deviceId)
        parcel.writeInt(stationId)
        parcel.writeString(stationName)
        parcel.writeInt(alarmID)
        parcel.writeString(monitorName)
        parcel.writeString(alarmLevel)
        parcel.writeString(alarmTime)
        parcel.writeString(updateTime)
        parcel.writeString(alarmReason)
        parcel.writeString(isRead)
        parcel.writeString(isHang)
        parcel.writeString(isDeal)
        parcel.writeString(dealUser)
        parcel.writeString(dealTime)
        parcel.writeInt(alarmNum)
        parcel.writeInt(alarmTotalval)
        parcel.writeString(deviceName)
        parcel.writeInt(terminalId)
        parcel.writeString(alarmName)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents():Int{
        return 0
    }
    /**
     * Named CREATOR so Kotlin emits a static CREATOR field on the class, which is where Android's
     * Parcel machinery looks for the factory.
     */
    companion object CREATOR:Parcelable.Creator<AlarmInfoData>{
        override fun createFromParcel(parcel:Parcel):AlarmInfoData{
            return AlarmInfoData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, to be filled by
         * createFromParcel.
         */
        override fun newArray(size:Int):Array<AlarmInfoData?>{
            return arrayOfNulls(size)
        }
    }

}

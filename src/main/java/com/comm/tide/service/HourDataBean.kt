package com.comm.tide.service

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class HourDataBean : Parcelable {

    /**
     * 海潮时间
     */
    var issueTime = 0L

    /**
     * 高度（单位厘米cm）
     */
    var height = 0.0
        get() = field / 100

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeLong(issueTime)
        out.writeDouble(height * 100)
    }

    // The Parcelize plug-in would carry only primary-constructor properties, so this CREATOR reads
    // back the marker and the fields in the order written above.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HourDataBean> {
            override fun createFromParcel(source: Parcel): HourDataBean {
                source.readInt()
                return HourDataBean().apply {
                    issueTime = source.readLong()
                    height = source.readDouble()
                }
            }

            override fun newArray(size: Int): Array<HourDataBean?> = arrayOfNulls(size)
        }
    }

    fun getTemperatureDesc(): String {
        // Height is stored in centimetres but read in metres, so a stored 250.0 prints "2.5m".
        return "${String.format("%.1f", height)}m"
    }


}

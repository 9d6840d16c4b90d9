package com.comm.tide.service

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PortTideBean : Parcelable {

    var name: String = ""
    /**
     * Null means no hour data was set, which callers must handle apart from an empty list.
     */
    var hourData: List<HourDataBean>? = null
    var lastUpdate = 0L

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    // The CREATOR the Parcelize plug-in makes: only primary-constructor properties travel, so the
    // parcel carries the marker written above.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PortTideBean> {
            override fun createFromParcel(source: Parcel): PortTideBean {
                source.readInt()
                return PortTideBean()
            }

            override fun newArray(size: Int): Array<PortTideBean?> = arrayOfNulls(size)
        }
    }

}

/*
 * Carries a name, an optional list of HourDataBean readings and a lastUpdate timestamp across a
 * Parcel. writeToParcel and the CREATOR below must stay in step, because the reader has no field
 * names and takes each value back purely by position.
 */
package com.comm.tide.service

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PortTideBean : Parcelable {

    var name: String = ""
    var hourData: List<HourDataBean>? = null
    var lastUpdate = 0L

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The leading 1 is read and thrown away by createFromParcel, so dropping or adding it on
        // only one side would shift every later field.
        out.writeInt(1)
        out.writeString(name)
        // writeList records each element's class, so every HourDataBean entry is rebuilt through
        // its own CREATOR, and a null list comes back as null.
        out.writeList(hourData)
        out.writeLong(lastUpdate)
    }

    // The Parcelize plug-in would carry only primary-constructor properties, so this CREATOR reads
    // back the marker and the fields in the order written above.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PortTideBean> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): PortTideBean {
                source.readInt()
                return PortTideBean().apply {
                    // A null string falls back to the empty default.
                    name = source.readString() ?: ""
                    // The class loader lets the framework locate HourDataBean for each element;
                    // the cast is unchecked, so element types are not verified here.
                    hourData = source.readArrayList(HourDataBean::class.java.classLoader) as List<HourDataBean>?
                    lastUpdate = source.readLong()
                }
            }

            override fun newArray(size: Int): Array<PortTideBean?> = arrayOfNulls(size)
        }
    }

}

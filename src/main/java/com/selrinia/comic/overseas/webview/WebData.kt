/*
 * Passes a web page's title, url and title visibility through a Parcel, such as an intent extra.
 * Writing and reading must use the same field order: title, then url, then showTitle stored as 1
 * or 0.
 */
package com.selrinia.comic.overseas.webview

import android.os.Parcel
import android.os.Parcelable

data class WebData(
    var title: String?,
    var url: String,
    var showTitle: Boolean = true,
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(url)
            writeInt(if (showTitle) 1 else 0)
        }
    }

    class WebDataCreator : Parcelable.Creator<WebData> {
        override fun createFromParcel(parcel: Parcel): WebData {
            // url is asserted non-null because writeToParcel always writes a non-null url, and any
            // nonzero int reads back as true.
            return WebData(parcel.readString(), parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<WebData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable system looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WebData> = WebDataCreator()
    }


}

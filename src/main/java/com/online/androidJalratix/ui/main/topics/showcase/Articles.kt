/*
 * Holds one showcase section record that Gson fills from JSON keys and that Android can pass
 * between components inside a Parcel. writeToParcel writes the seven fields in declaration order,
 * and CREATOR reads them back in that same order, so both sides must change together.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Articles(
	@field:SerializedName("code")
	val code: String? = null,
	@field:SerializedName("name")
	val name: String? = null,
	@field:SerializedName("mapKey")
	val mapKey: String? = null,
	@field:SerializedName("count")
	val count: String? = null,
	@field:SerializedName("expiryTime")
	val expiryTime: Int? = null,
	@field:SerializedName("isVideoOrPodcast")
	val isVideoOrPodcast: Boolean? = null,
	@field:SerializedName("title")
	val title: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(code)
		parcel.writeString(name)
		parcel.writeString(mapKey)
		parcel.writeString(count)
		// Nullable values are preceded by a presence flag
		if (expiryTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Each nullable field takes one or two ints: a flag of 0 means null and nothing
			// follows, while a flag of 1 is followed by the value, so expiryTime 30 writes 1 then
			// 30.
			parcel.writeInt(expiryTime)
		}
		if (isVideoOrPodcast == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean travels as an int, 1 for true and 0 for false, and CREATOR turns any
			// nonzero value back into true.
			parcel.writeInt(if (isVideoOrPodcast) 1 else 0)
		}
		parcel.writeString(title)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Articles> {
			override fun createFromParcel(parcel: Parcel): Articles {
				// Arguments are read in the write order, and a flag of 0 yields null without
				// consuming a value int.
				return Articles(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Articles?> {
				return arrayOfNulls(size)
			}
		}
	}
}

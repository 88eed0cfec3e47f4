/*
 * Holds a contest user's profile, status and won notifications, filled by Gson from the JSON keys
 * named in the annotations and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. Strings go straight through
 * the parcel. Nullable Boolean, Int and list fields first write an int flag (0 for null, 1 for
 * present) and write their value only after a 1. CREATOR is the entry point Android uses to
 * rebuild instances from a parcel.
 */
package com.online.quizGame.data.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * institutionName and showStudent have no default value, so every Kotlin call of this constructor
 * must pass them, even if only as null.
 */
data class ContestUser constructor(
    @SerializedName("countryCode") val countryCode: String? = "",
    @SerializedName("district") var district: String? = "",
    @SerializedName("locations") var locations: String? = "",
    @SerializedName("gender") var gender: String? = "",
    @SerializedName("dob") var dob: String? = "",
    @SerializedName("townName") val townName: String? = "",
    @SerializedName("districtName") var districtName: String? = "",
    @SerializedName("institution") var institution: String? = "",
    @SerializedName("institutionName") var institutionName: String?,
    @SerializedName("course") var course: String? = "",
    @SerializedName("new") var new: Boolean? = null,
    @SerializedName("name") var name: String? = "",
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("email") var email: String? = "",
    @SerializedName("address") var address: String? = null,
    @SerializedName("userStatus") val userStatus: String?  = "",
    @SerializedName("phoneApprovalStatus") var phoneApprovalStatus: String? = "",
    @SerializedName("registrationDate") val registrationDate: String? = "",
    @SerializedName("won_notifications") val wonNotifications: ArrayList<WonNotification>? = arrayListOf(),
    @SerializedName("participations") val participations: Int? = null,
    @SerializedName("totalPoints") val totalPoints: String? = "",
    @SerializedName("pinCode") var pinCode: String? = "",
    @SerializedName("games_live") var gamesLive: Int? = null,
    @SerializedName("showStudent") val showStudent: Boolean?,
): Parcelable {
    // Reads the fields in exactly the order writeToParcel writes them; moving one read or write
    // shifts every later field onto the wrong value.
    constructor(parcel: Parcel) : this(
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
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // After a presence flag of 1, the next int is the list size, so a list of two
            // notifications arrives as 1, 2, then each notification's fields.
            val size = parcel.readInt()
            ArrayList<WonNotification>(size).apply {
                for (i in 0 until size) {
                    // Works only if WonNotification.createFromParcel reads exactly what
                    // WonNotification.writeToParcel writes; otherwise the fields after the list
                    // are misread.
                    add(
                        WonNotification.createFromParcel(parcel)
                    )
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(district)
        parcel.writeString(locations)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(townName)
        parcel.writeString(districtName)
        parcel.writeString(institution)
        parcel.writeString(institutionName)
        parcel.writeString(course)
        // With new = false this writes 1 and then 0, and with null it writes only 0; the reader
        // stops at the first 0, so it does not read a second int for null.
        if (new==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (new!!) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(address)
        parcel.writeString(userStatus)
        parcel.writeString(phoneApprovalStatus)
        parcel.writeString(registrationDate)
        // A null list writes only the 0 flag, while an empty list writes 1 then size 0, so the
        // reader keeps null and empty apart.
        if (wonNotifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wonNotifications.size)
            for (data in wonNotifications) {
                data.writeToParcel(parcel, flags)
            }
        }
        // Same flag scheme as new, so a participation count of 0 is written as 1, 0 and is still
        // read back as 0, not null.
        if (participations==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(participations)
        }
        parcel.writeString(totalPoints)
        parcel.writeString(pinCode)
        if (gamesLive==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gamesLive!!)
        }
        // This must stay the last write, because the Parcel constructor reads the showStudent flag
        // last.
        if (showStudent==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showStudent) 1 else 0)
        }
    }

    // Returns 0 because none of the written fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
    // unparcel this class.
    companion object CREATOR : Parcelable.Creator<ContestUser> {
        override fun createFromParcel(parcel: Parcel): ContestUser {
            return ContestUser(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ContestUser?> {
            return arrayOfNulls(size)
        }
    }
}

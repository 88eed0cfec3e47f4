/*
 * Holds a shake-game configuration mapped from JSON by the Gson field names and passes it between
 * Android components as a Parcelable. writeToParcel emits the fields in declaration order, and the
 * Parcel constructor reads them back in that same order, so the two must always be changed
 * together. Nullable non-string fields get an int flag first: 0 means null, and 1 means the value
 * follows. Strings rely on Parcel's own null handling. Nested ImageSequence, Final and Users
 * values write themselves with their own writeToParcel and are rebuilt by their creators.
 */
package com.online.quizGame.data.model.game

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class ShakeGameModel(
    @SerializedName("shakeRule")
    var shakeRule: String? = null,
    @SerializedName("pointRule")
    val pointRule: String? = null,
    @SerializedName("attempts")
    val attempts: String? = null,
    @SerializedName("imageSequence")
    val imageSequence: ArrayList<ImageSequence>? = null,
    @SerializedName("imagesZipArchive")
    val imagesZipArchive: String? = null,
    @SerializedName("imageSequenceFolder")
    val imageSequenceFolder: String? = null,
    @SerializedName("finalImageSequenceFolder")
    val finalImageSequenceFolder: String? = null,
    @SerializedName("bucket")
    val bucket: String? = null,
    @SerializedName("audioClip")
    val audioClip: String? = null,
    @SerializedName("audioDuration")
    val audioDuration: Int? = null,
    @SerializedName("final")
    val final: Final? = null,
    @SerializedName("users")
    val users: Users? = null,
    @SerializedName("hash_key")
    val hash: String? = null,
    @SerializedName("registration_page")
    val registrationPage: Boolean? = null
) : Parcelable {
    /**
     * Each read must match the write order exactly. One read out of place shifts every later field
     * and garbles the rest of the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size comes after the presence flag. For example, two images arrive as 1, 2,
            // followed by two ImageSequence records.
            val size = parcel.readInt()
            ArrayList<ImageSequence>(size).apply {
                // Each element consumes its own bytes from the shared parcel, so the elements are
                // rebuilt in the order they were written.
                repeat(size) { add(parcelableCreator<ImageSequence>().createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { flag ->
            if (flag == 0) null else parcelableCreator<Final>().createFromParcel(parcel) },
        parcel.readInt().let { flag ->
            if (flag == 0) null else Users.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { flag ->
            if (flag == 0) null else (parcel.readInt() != 0) }) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(shakeRule)
            writeString(pointRule)
            writeString(attempts)
            // A null list writes only 0. An empty list writes 1 and then a size of 0, so null and
            // empty survive as distinct values.
            if (imageSequence == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(imageSequence.size)
                imageSequence.forEach { it.writeToParcel(this, flags) }
            }
            writeString(imagesZipArchive)
            writeString(imageSequenceFolder)
            writeString(finalImageSequenceFolder)
            writeString(bucket)
            writeString(audioClip)
            if (audioDuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // An audioDuration of 30 is written as 1, 30.
                writeInt(audioDuration)
            }
            if (final == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Final writes its bytes inline here, and the constructor reads them back with the
                // parcelize creator.
                final.writeToParcel(this, flags)
            }
            if (users == null) {
                writeInt(0)
            } else {
                writeInt(1)
                users.writeToParcel(this, flags)
            }
            writeString(hash)
            if (registrationPage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A false registrationPage is written as 1, 0, while null is written as a single
                // 0.
                writeInt(if (registrationPage) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances, and the
     * ShakeGameModel constructor also calls Users.CREATOR directly.
     */
    companion object CREATOR : Parcelable.Creator<ShakeGameModel> {
        override fun createFromParcel(parcel: Parcel): ShakeGameModel = ShakeGameModel(parcel)

        override fun newArray(size: Int): Array<ShakeGameModel?> = arrayOfNulls(size)
    }
}

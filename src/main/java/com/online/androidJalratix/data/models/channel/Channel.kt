/*
 * A news channel record that is read from JSON by Gson, stored as a row of the Room table
 * "channels", and passed between Android components as a Parcelable. Child channels nest inside
 * their parent through sub, so Parcel writing and reading recurse down the tree in the same field
 * order. The Room row id is set apart from the JSON data, and icon() chooses a drawable from the
 * channel's name alone.
 */
package com.online.androidJalratix.data.models.channel

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.commons.utils.DateUtils

/**
 * expiryTime and lang are worked out each time a Channel is built without them. This needs
 * JalratixApp.instance to exist. All parameters have defaults, so Gson can use the no-arg
 * constructor, and fields missing from the JSON keep these values.
 */
@Entity(tableName = "channels")
data class Channel(
    @SerializedName("parentCode")
    val parentCode: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("mapKey")
    val mapKey: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("offline")
    val offline: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("path")
    val path: String = "",
   @SerializedName("expiryTime")
   val  expiryTime : Long = DateUtils.getChannelExpiryTimeStamp(),

    @SerializedName("sub")
    val sub: List<Channel> = listOf(),
    @SerializedName("lang") @ColumnInfo(name = "language")
    val lang: String? = JalratixApp.instance.lang
):Parcelable{
    /**
     * Room fills this when the row is inserted. It sits outside the primary constructor, so it
     * plays no part in equals, hashCode, copy or toString. The Parcel code neither writes nor
     * reads it, so a channel rebuilt from a Parcel starts with id 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0


    /**
     * Room is told to skip this constructor. It reads fields in the exact order writeToParcel
     * wrote them. Every argument is passed, so the defaults for expiryTime and lang are not
     * computed here. The nine String fields must be non-null, or the !! throws, while lang may
     * come back null.
     */
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        // sub channels are stored as a count followed by each channel
        List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    /**
     * The order here is the wire format, and any reordering must be matched in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentCode)
        parcel.writeString(code)
        parcel.writeString(mapKey)
        parcel.writeString(name)
        parcel.writeString(offline)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(path)
        parcel.writeLong(expiryTime)
        // For example, a channel with two leaf children writes its fields and the count 2, then
        // each child's full record with its own count 0 and lang, and only then its own lang.
        parcel.writeInt(sub.size)
        for (channel in sub) {
            channel.writeToParcel(parcel, flags)
        }
        // lang goes last, after the whole child tree, so the reader sees it only once the nested
        // records have been read.
        parcel.writeString(lang)
    }

    /**
     * 0 means the Parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Kotlin emits the static CREATOR field that the
     * Parcelable framework looks up. The Parcel constructor also uses it to read child channels.
     */
    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel {
            return Channel(parcel)
        }

        /**
         * This gives a null-filled array of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }




    // Maps the channel name (English or Malayalam) to its menu icon
    fun icon(): Int {
        // Matching is exact, case-sensitive String equality, and trailing spaces count. So
        // "Career" maps to vidyabhyasam, while "CAREER" maps to careericon. The escaped "Career
        // &amp; Campus" maps the same as the plain form.
        return when (name) {
            "DISTRICT NEWS","Districts","District News","Chuttuvattom","ജില്ലാ വാർത്ത" -> R.drawable.distri_news

            "TOP NEWS","Top News","Just In","LatestNews","ടോപ് ന്യൂസ്" -> R.drawable.just_in

            "LATEST","Latest","Top Picks","TOP PICKS","ടോപ് പിക്സ്" -> R.drawable.toppicks

            "NEWS","News","വാർത്ത" -> R.drawable.news

            "Topics" -> R.drawable.topics

            "INDEPTH","Indepth","In Depth","സമഗ്രചിത്രം" -> R.drawable.in_depth

            "OPINION","Opinion","പംക്തികൾ" -> R.drawable.opinion

            "SPORTS","Sports","സ്പോർട്സ്" -> R.drawable.sports

            "EDUCATION","Education","Career","വിദ്യാഭ്യാസം" -> R.drawable.vidyabhyasam

            "CURRENCY","Currency","currency","വിനിമയ നിരക്ക്" -> R.drawable.vinimaya

            "HEALTH","Health","ആരോഗ്യം" -> R.drawable.health

            "Food" -> R.drawable.food

            "CAREER","കരിയർ" -> R.drawable.careericon

            "Tech","Technology","ടെക്നോളജി" -> R.drawable.tech

            "AGRICULTURE","Agriculture" -> R.drawable.agriculture

            "HOME","Home","ഹോം" -> R.drawable.ic_home

            "FASTTRACK","Fasttrack","ഫാസ്റ്റ്ട്രാക്ക്" -> R.drawable.fasttrack

            "SHE ","She ","Women","വനിത " -> R.drawable.vanitha

            "ASTROLOGY","Astrology","ജ്യോതിഷം " -> R.drawable.astro

            "SAVED NEWS","Saved News","Saved news","സേവ്ഡ് ന്യൂസ്" -> R.drawable.saved_news

            "NOTIFICATION HUB","Notification Hub","Notification hub","നോട്ടിഫിക്കേഷൻ ഹബ്" -> R.drawable.notification_hub

            "QR CODE SCANNER","QR Code Scanner","QR code scanner","QR കോഡ് സ്കാനർ" -> R.drawable.qr_code_icon

            "MUSIC","Music","മ്യൂസിക് " -> R.drawable.musi

            "WEATHER","Weather","കാലാവസ്ഥ" -> R.drawable.kalavastha

            "MULTIMEDIA" ,"Multimedia","മൾട്ടിമീഡിയ"-> R.drawable.multimedia_icon

            "OBITUARY","Obituary","നിര്യാതരായി" -> R.drawable.obituary_icon

            "LITERATURE","Literature","സാഹിത്യം" -> R.drawable.sahithyam

            "Business" -> R.drawable.business

            "ENVIRONMENT","Environment","പരിസ്ഥിതി" -> R.drawable.paristhithi

            "CHILDREN","Children","ചിൽഡ്രൻ" -> R.drawable.children

            "TRAVEL","Travel","ട്രാവൽ" -> R.drawable.travel_icon

            "Entertainment" -> R.drawable.entertainment_icon

            "Photo Gallery","PHOTO GALLERY","ഫോട്ടോ ഗാലറി" -> R.drawable.photo_gallery

            "GULF MALAYALI" ,"Gulf Malayali","Pravasi","പ്രവാസി"-> R.drawable.pravasi

            "LIFESTYLE","Lifestyle","Life Style","ലൈഫ്സ്റ്റൈൽ " -> R.drawable.life_style

            "News Capsule" -> R.drawable.newscapsule

            "Career &amp; Campus",
            "Career and Campus",
            "Career & Campus" -> R.drawable.career_campus

            "IN FOCUS","IN Focus" -> R.drawable.infocus

            "Editors Pick","EDITORS PICK","എഡിറ്റേഴ്സ് പിക്ക്" -> R.drawable.editors_pick_icon

            "Kerala"-> R.drawable.kerala

            "Movies","Cinema","സിനിമ" -> R.drawable.cinema

            "KARSHAKASREE","Karshakasree","കർഷകശ്രീ" -> R.drawable.karshakashree

            "VIDEOS","Videos","English Videos","വിഡിയോസ്"-> R.drawable.video

            "Columns" -> R.drawable.columns

            "Cuisine","Pachakam","PACHAKAM","പാചകം" -> R.drawable.cuisine

            "SAMPADYAM","Sampadyam","സമ്പാദ്യം" -> R.drawable.sampadyam

            "HOMESTYLE","Homestyle","വീട് ","ഹോംസ്\u200cറ്റൈൽ" -> R.drawable.veedu_icon

            "Wellness" -> R.drawable.wellness

            "Digital Magazines" -> R.drawable.ic_magazine

            "PREMIUM","Premium" -> R.drawable.premium_icon_menu

            "Thozhilveedhi" -> R.drawable.thozhil_veedi

            "Fact Check" -> R.drawable.fact_check

            "റിയോ 2016","Rio Olympics" -> R.drawable.default_icon_rio_editorspick

            else -> {
                // Any name not listed gets the same drawable as the Rio branch.
                R.drawable.default_icon_rio_editorspick
            }
        }
    }
}

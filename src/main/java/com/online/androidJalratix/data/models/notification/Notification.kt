/*
 * Carries a notification payload parsed by Gson, with each property bound to the JSON key named in
 * its @SerializedName.
 */
package com.online.androidJalratix.data.models.notification

import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin with those arguments left out, isSound and isVibrate default to true and
 * pr to 2; title, type and pr are var, so they can be changed after the object is created.
 */
data class Notification(

    @field:SerializedName("mid")
    val mid: String?,

    @field:SerializedName("lang")
    val lang: String?,

    @field:SerializedName("pid")
    val pid: String?,

    @field:SerializedName("img")
    val img: String?,

    @field:SerializedName("title")
    var title: String?,

    @field:SerializedName("type")
    var type: String?,

    @field:SerializedName("contestId")
    val contestId: String?,

    @field:SerializedName("typ")
    val typ: String?,

    @field:SerializedName("pos")
    val pos: String?,

    @field:SerializedName("icon")
    val icon: String?,

    @field:SerializedName("pm")
    val pm: String?,

    @field:SerializedName("nm")
    val nm: String?,

    @field:SerializedName("campaign")
    val campaign: String?,

    @field:SerializedName("isSound")
    val isSound: Boolean?= true,

    @field:SerializedName("isVibrate")
    val isVibrate: Boolean?= true,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("pr")
    var pr: Int =2
)

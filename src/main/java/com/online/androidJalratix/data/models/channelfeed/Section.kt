/*
 * Section feed model that Gson reads from JSON and Room stores in sectionfeed, one row per primary
 * value. lang is stored in the language column and expiry in persistExpiry. Serializable lets a
 * whole section be written out as one object.
 */
package com.online.androidJalratix.data.models.channelfeed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

/**
 * expiry defaults to the time the object is built, in milliseconds, so a section with no expiry
 * value gets that timestamp.
 */
@Entity(tableName = "sectionfeed")
data class Section(
    @SerializedName("sectioncode")
    val sectioncode: String? = "",

    @SerializedName("mapKey")
    val mapKey: String? = null,

    @SerializedName("sectiontitle")
    val sectiontitle: String? = null,

    @SerializedName("sectionname")
    val sectionname: String? = "",

    @SerializedName("subsections")
    val subsections: Boolean? = null,

    @ColumnInfo(name = "language")
    var lang: String = "",

    @SerializedName("code")
    var code: String ="",

    @SerializedName("primary") @PrimaryKey

    var primary: String = "",

    @SerializedName("article")
    val article: MutableList<Article> = mutableListOf(),

    @SerializedName("expiry") @ColumnInfo(name = "persistExpiry")

    var expiry: Long = Calendar.getInstance().timeInMillis,
):Serializable

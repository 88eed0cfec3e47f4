/*
 * Gson model of one pushed notification message. Each JSON key binds to a backing field, and any
 * key absent from the payload leaves that field null.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification

import com.google.gson.annotations.SerializedName

/**
 * The JSON key fk_device maps onto fkDevice. pushedDate is read as an Int, while pushedOn is kept
 * as a String.
 */
data class MessagesItem(

    @field:SerializedName("pushedDate")
    val pushedDate: Int? = null,

    @field:SerializedName("mid")
    val mid: String? = null,

    @field:SerializedName("language")
    val language: String? = null,

    @field:SerializedName("pushedOn")
    val pushedOn: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("fk_device")
    val fkDevice: String? = null,

    @field:SerializedName("articleUrl")
    val articleUrl: String? = null,

    @field:SerializedName("channelCode")
    val channelCode: ChannelCode? = null
)

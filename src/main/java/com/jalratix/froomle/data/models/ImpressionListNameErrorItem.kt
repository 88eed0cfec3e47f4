/*
 * Holds one impression or list-name error record that Gson maps to and from snake_case JSON keys.
 * Every field is an optional string.
 */
package com.jalratix.froomle.data.models

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a JSON object missing a key leaves that field null, and
 * callers must null-check every value before use.
 */
data class ImpressionListNameErrorItem(
    @SerializedName("user_group") val userGroup: String? = null,
    @SerializedName("event_type") val eventType: String? = null,
    @SerializedName("action_item_type") val actionItemType: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("page_type") val pageType: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("list_name") val listName: String? = null,
    @SerializedName("action_item") val actionItem: String? = null,
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("version") val version: String? = null
)

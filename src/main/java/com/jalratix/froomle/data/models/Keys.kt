/*
 * Maps an event-key record to and from JSON, with snake_case names for each string field.
 */
package com.jalratix.froomle.data.models

import com.google.gson.annotations.SerializedName

data class Keys(
    val id: Long = 0,
    @SerializedName("event_type")
    val eventType: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("action_item_type")
    val actionItemType: String? = null,
    @SerializedName("page_type")
    val pageType: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("action_item")
    val actionItem: String? = null,
    @Transient
    val isSelected: Boolean? = false
)

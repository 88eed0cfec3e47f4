package com.jalratix.froomle.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One tracked event, kept in the events table until a batch with it has been sent.
 */
@Entity(tableName = "froomle_events")
data class FroomleEvent(
    @SerializedName("event_type") val eventType: String? = null,
    @SerializedName("device_id") val uniqueId: String? = null,
    @SerializedName("action_item_type") val entityType: String? = null,
    @SerializedName("page_type") val pageType: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("channel") val appId: String? = null,
    @SerializedName("action_item") val itemId: String? = null,
    @SerializedName("user_group") val userGroup: String? = null,
    @SerializedName("list_name") val listName: String? = null,
    @SerializedName("request_id") val reqId: String? = null,
    @SerializedName("version") val version: String? = null,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
) {
    /** The item the event is about; the batch sender keys its in-flight events by it. */
    val actionItem: String? get() = itemId
}

/*
 * Compares notifications for DiffUtil: an equal mid marks the same row, and == on the whole item
 * decides whether that row must be rebound.
 */
package com.online.androidJalratix.ui.notificationHub.sub

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.notificationHub.Notification

class NotificationDiffCallback : DiffUtil.ItemCallback<Notification>() {
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean =
        oldItem.mid == newItem.mid

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean =
        oldItem == newItem
}

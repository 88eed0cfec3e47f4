/*
 * Wraps a NotificationRepository in an Android ViewModel that adds no state or methods of its own.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import androidx.lifecycle.ViewModel

import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.NotificationRepository

class NotificationViewModel (
    private val repository: NotificationRepository
        ) : ViewModel() {
}

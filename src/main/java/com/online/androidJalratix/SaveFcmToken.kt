package com.online.androidJalratix

import com.google.android.gms.tasks.Task
import com.online.commons.utils.UserPreferences

/**
 * Persists the result of the FCM token task through the handler's
 * user preferences, if they are available.
 */
internal suspend fun SplashApiHandler.saveFcmToken(task: Task<String>) {
    val preferences: UserPreferences? = userPreferences
    // Nothing is saved when preferences are null, and task.result throws unless the task
    // succeeded.
    preferences?.saveFcmtoken(task.result)
}

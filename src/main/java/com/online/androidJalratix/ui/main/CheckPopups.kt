/*
 * Declares an empty suspend extension on CoroutineScope that does nothing when called.
 */
package com.online.androidJalratix.ui.main

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.checkPopups(
) {
}

/*
 * Suspends until userPreferences.firebaseGlobalUserCount emits, then returns only that first
 * value.
 */
package com.online.androidJalratix.ui.main

import kotlinx.coroutines.flow.first

suspend fun MainActivity.globalEnablePopUpCountResult() = userPreferences.firebaseGlobalUserCount.first()

/*
 * Suspends for the first emitted sso_Id_Token from user preferences, mapping null to an empty
 * string.
 */
package com.online.androidJalratix.ui.main

import kotlinx.coroutines.flow.first

internal class AddDeviceDetailsResult(private val mainActivity: MainActivity){
     suspend operator fun invoke() : String{
        return mainActivity.userPreferences.sso_Id_Token.first() ?: ""
    }
}

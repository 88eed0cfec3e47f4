package com.online.androidJalratix.ui.myaccount

import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Private top-level keys, visible only inside this Kotlin file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The change-password destination of the Hilt component. My Account opens the change-password page
 * in a custom tab, so no screen navigates here.
 */
@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences
}

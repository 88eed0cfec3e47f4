/*
 * Wraps each of the three actions that leave myAccountFragment in a NavDirections carrying only
 * its action id and no arguments.
 */
package com.online.androidJalratix.ui.myaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.online.androidJalratix.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class MyAccountFragmentDirections private constructor() {

    companion object {


        fun actionMyAccountFragmentToMyProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myAccountFragment_to_myProfileFragment)

        fun actionMyAccountFragmentToSubScriptionDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myAccountFragment_to_subScriptionDetailsFragment)

        fun actionMyAccountFragmentToFaqFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myAccountFragment_to_faqFragment)

    }

}

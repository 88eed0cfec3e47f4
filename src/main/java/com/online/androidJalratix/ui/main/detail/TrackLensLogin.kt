/*
 * Sends a login event to LensTracker with the user's email and sub, using the fragment's activity.
 */
package com.online.androidJalratix.ui.main.detail

import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.models.User

// function to track login to lens
fun trackLensLogin(userInfo: User?, fragment: DetailFragment) {
    // Nothing is sent when the user or its email is null. requireActivity throws if the fragment
    // is detached.
    userInfo?.let { it ->
        it.email?.let { it1 ->
            LensTracker.trackLogin(
                it1,
                fragment.requireActivity(),
                it.sub
            )
        }
    }
}

package com.online.androidJalratix.ui

import androidx.fragment.app.DialogFragment

/** Common base of the app's dialog fragments (notification popup, version prompt, contact us). */
open class BaseDialogfragment : DialogFragment()

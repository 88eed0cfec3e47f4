package com.online.androidJalratix.ui.myaccount

/**
 * Private top-level keys, visible only inside this Kotlin file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

package com.online.androidJalratix.ui.myaccount

/**
 * These keys are file-private, so they cannot clash with other files.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

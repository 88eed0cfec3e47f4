package com.online.androidJalratix.ui.myaccount

/**
 * These must equal the "param1" and "param2" keys registered in MyAccountActivity.setViews.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

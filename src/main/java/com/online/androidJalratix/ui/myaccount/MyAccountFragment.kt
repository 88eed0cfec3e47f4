package com.online.androidJalratix.ui.myaccount

/**
 * These keys must match the argument names added to the graph in MyAccountActivity.setViews.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

package com.online.androidJalratix.ui.myaccount

/**
 * param1 receives the subscription page address by default, and param2 receives false.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

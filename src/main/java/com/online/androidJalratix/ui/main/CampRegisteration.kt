/*
 * The result label and optional message posted after a campaign submission.
 */
package com.online.androidJalratix.ui.main

data class CampRegisteration(val result: String, val message: String?)

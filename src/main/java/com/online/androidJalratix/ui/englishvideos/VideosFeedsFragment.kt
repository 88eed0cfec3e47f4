package com.online.androidJalratix.ui.englishvideos

/**
 * Keys for the fragment's argument Bundle. Writer and reader must use the same string.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

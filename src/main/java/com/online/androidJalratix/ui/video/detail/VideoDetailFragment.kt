package com.online.androidJalratix.ui.video.detail

/**
 * Bundle key for this fragment's argument; writer and reader must use the same key.
 */
private const val ARG_PARAM1 = "videodetail"

package com.online.androidJalratix.ui.main.detail

// the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_POS = "pos"
private const val ARG_LIST_SIZE = "list_size"
/**
 * Top-level and mutable, so shared by every DetailFragment in the process.
 */
var lastTaboolaLoadType = ""
var taboolaLoadType = "normal"

/*
 * Holds a file-private constant equal to BreakingFragment's argument key.
 */
@file:JvmName("BreakingFragmentKt")

package com.online.androidJalratix.ui.main.home

private const val ARG_PARAM1 = "article"

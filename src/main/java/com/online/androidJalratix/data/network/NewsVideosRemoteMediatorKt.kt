/*
 * Holds a private file-level constant for a starting page index of 1.
 */
@file:JvmName("NewsVideosRemoteMediatorKt")

package com.online.androidJalratix.data.network

private const val UNSPLASH_STARTING_PAGE_INDEX = 1

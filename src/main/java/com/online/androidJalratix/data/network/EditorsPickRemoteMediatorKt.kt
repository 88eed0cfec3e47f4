/*
 * Declares a private page-index constant that starts at one.
 */
@file:JvmName("EditorsPickRemoteMediatorKt")

package com.online.androidJalratix.data.network

private const val UNSPLASH_STARTING_PAGE_INDEX = 1

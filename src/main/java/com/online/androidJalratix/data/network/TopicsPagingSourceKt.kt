/*
 * Declares a file-private starting page index of 1 for this package.
 */
package com.online.androidJalratix.data.network

private const val UNSPLASH_STARTING_PAGE_INDEX = 1

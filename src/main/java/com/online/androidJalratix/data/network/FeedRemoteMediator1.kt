package com.online.androidJalratix.data.network

/**
 * Private to this file, so it does not clash with FeedRemoteMediator's.
 */
private const val UNSPLASH_STARTING_PAGE_INDEX = 1

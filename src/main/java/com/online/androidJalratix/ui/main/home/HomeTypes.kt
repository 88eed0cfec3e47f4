/*
 * Lists the kinds of entries the home screen distinguishes.
 */
package com.online.androidJalratix.ui.main.home

enum class HomeTypes {
    HOME_ITEM, FEED_ITEM, BREAKING_ITEM, FOOTER_ITEM,SUBSCRIBE_ITEM
}

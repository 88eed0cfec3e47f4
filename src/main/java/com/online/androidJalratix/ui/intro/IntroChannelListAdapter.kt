/*
 * Declares an empty class with no members or supertype.
 */
package com.online.androidJalratix.ui.intro

class IntroChannelListAdapter

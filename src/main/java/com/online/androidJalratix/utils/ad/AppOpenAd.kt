/*
 * Declares an empty class named AppOpenAd with no members or behavior.
 */
package com.online.androidJalratix.utils.ad

class AppOpenAd

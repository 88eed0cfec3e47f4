/*
 * Holds app-wide compile-time constants: an ad tag URL whose braced tokens stay literal, a store
 * share text with a leading space, and a numeric id.
 */
package com.online.commons

const val BRIGHTCOVEIMAURL2 = "https://pubads.g.doubleclick.net/gampad/ads?iu=/123148010/MO_APP_VCMS_VIDEO_AD_UNIT&description_url={document.referrer}&tfcd=0&npa=0&sz=400x300%7C640x480&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator={timestamp}"
const val SHARE_TEXT = " https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en"
const val calander_id = 4002

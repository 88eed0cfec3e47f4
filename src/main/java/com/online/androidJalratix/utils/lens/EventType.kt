/*
 * Defines the lowercase event category strings, one constant per kind, such as view, ping, ad or
 * auth.
 */
package com.online.androidJalratix.utils.lens

object EventType {

    const val VIEW = "view"

    const val PING = "ping"

    const val AD = "ad"

    const val AUTH = "auth"

    const val CAMPAIGN = "campaign"

    const val GENERIC = "generic"

    const val PERFORMANCE = "performance"

    const val UGC = "ugc"

}

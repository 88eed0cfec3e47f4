/*
 * A compile-time string constant holding a JSON-like array of value/text pairs, each pairing a
 * subscription URL with a short label.
 */
@file:JvmName("MockInterceptorKt")

package com.online.androidJalratix.data.network.utils

const val getListOfReposBeingStarredJson = """
[
{
value: "https://subscribe.dailynews.example/content/subscription/subscriptionorderdetails.subscription.TW.html",
text: "theweek"
},
{
value: "https://subscribe.dailynews.example/content/subscription/subscriptionorderdetails.subscription.MT.html",
text: "magic pot"
}
]
"""

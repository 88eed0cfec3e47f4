/*
 * Plain holder that pairs a currency's display name with a URL, and both default to empty strings.
 */
package com.online.androidJalratix.data.models.currencyRate

class CurrencyType(
    val name: String = "",
    val url: String = ""
)

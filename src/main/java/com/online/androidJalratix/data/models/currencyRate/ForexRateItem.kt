/*
 * Simple XML maps one forexrate element onto the nullable symbol, current rate, change and
 * ForexDate fields below.
 */
package com.online.androidJalratix.data.models.currencyRate

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false makes Simple XML skip any child elements or attributes that are not mapped here.
 */
@Root(name = "forexrate", strict = false)
class ForexRateItem {
    @get:Element(name = "symbol")
    @set:Element(name = "symbol")
    var symbol: String? = null

    @get:Element(name = "current")
    @set:Element(name = "current")
    var current: Double? = null

    @get:Element(name = "change")
    @set:Element(name = "change")
    var change: Double? = null

    @get:Element(name = "ForexDate")
    @set:Element(name = "ForexDate")
    var forexDate: String? = null
}

/*
 * Root model of the ForexRates XML document, which gathers its forexrate children as ForexRateItem
 * objects.
 */
package com.online.androidJalratix.data.models.currencyRate

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "ForexRates", strict = false)
class ForexRatesModel {
    /**
     * With inline = true the items sit directly under the root without a wrapper, and required =
     * false leaves the list null when none appear.
     */
    @get:ElementList(inline = true, name = "forexrate", required = false)
    @set:ElementList(inline = true, name = "forexrate", required = false)
    var forexRateItems: MutableList<ForexRateItem>? = null
}

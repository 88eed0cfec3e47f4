/*
 * Symbol alone decides identity, and the four fields decide whether a row is redrawn; for example,
 * USD whose current rate changes stays in place and is only rebound.
 */
package com.online.androidJalratix.ui.currency

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.currencyRate.ForexRateItem

class CurrencyDiffCallback : DiffUtil.ItemCallback<ForexRateItem>() {
    override fun areItemsTheSame(oldItem: ForexRateItem, newItem: ForexRateItem) =
        oldItem.symbol == newItem.symbol

    override fun areContentsTheSame(oldItem: ForexRateItem, newItem: ForexRateItem) =
        oldItem.symbol == newItem.symbol && oldItem.current == newItem.current &&
            oldItem.change == newItem.change && oldItem.forexDate == newItem.forexDate
}

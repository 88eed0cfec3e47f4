/*
 * Displays forex rate items in a RecyclerView, and ListAdapter diffs each submitted list through
 * CurrencyDiffCallback to update only changed rows. Each row shows the symbol, the current rate
 * unformatted and the change to four decimals. A negative change is colored red with a down arrow;
 * any other value is green with an up arrow.
 */
package com.online.androidJalratix.ui.currency

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.currencyRate.ForexRateItem
import com.online.androidJalratix.databinding.ItemCurrencyRatesBinding
import java.math.RoundingMode
import java.text.DecimalFormat

class CurrencyListAdapter:
    ListAdapter<ForexRateItem, RecyclerView.ViewHolder>(CurrencyDiffCallback()) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemCurrencyRatesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        val viewHolder = holder as ViewHolder
        val currencyItem: ForexRateItem = getItem(position)
        viewHolder.bind(currencyItem)
    }

    class ViewHolder(val binding: ItemCurrencyRatesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ForexRateItem
        ) {
            binding.apply {
                tvCurrency.text = item.symbol
                tvRates.text = "${item.current}"
                // The pattern prints at least one integer digit and exactly four decimals. CEILING
                // rounds toward positive infinity, so 0.12341 shows as 0.1235 and -0.12349 shows
                // as -0.1234.
                val df = DecimalFormat("###0.0000")
                df.roundingMode = RoundingMode.CEILING
                tvValue.text = "${df.format(item.change)}"
                tvValue.setTextColor(
                    Color.parseColor(
                        if (item.change!! < 0
                        ) "#CC0000" else "#00AA00"
                    )
                )
                // This uses the same sign test as the text color, so the arrow and the color
                // always agree.
                ivUpDown.setImageResource(if (item.change!! < 0
                ) R.drawable.ic_arrow_drop_down_red_24 else R.drawable.ic_arrow_drop_up_green_24
                )
            }
        }
    }
}

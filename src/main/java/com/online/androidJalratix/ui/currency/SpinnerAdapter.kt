/*
 * Serves one list of currency types to a Spinner: getView draws the closed spinner with the
 * heading layout, and getDropDownView draws each open row with the drop-down layout, both showing
 * the type's name.
 */
package com.online.androidJalratix.ui.currency

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.online.androidJalratix.data.models.currencyRate.CurrencyType
import com.online.androidJalratix.databinding.CurrencySpinnerDropdownBinding
import com.online.androidJalratix.databinding.CurrencySpinnerHeadingBinding

/** The base currencies of the currency page: the name in the spinner and in its drop-down. */
class SpinnerAdapter(context: Context, private val list: List<CurrencyType>) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)

    override fun getCount() = list.size
    override fun getItem(position: Int) = list[position]
    /**
     * The position doubles as the row id, so an id matches an item only while the list order stays
     * the same.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh binding is inflated on each call and convertView is ignored, so no row views are
        // reused; a position outside the list throws IndexOutOfBoundsException.
        val binding = CurrencySpinnerHeadingBinding.inflate(inflater, parent, false)
        binding.text1.text = list[position].name
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = CurrencySpinnerDropdownBinding.inflate(inflater, parent, false)
        binding.text1.text = list[position].name
        return binding.root
    }
}

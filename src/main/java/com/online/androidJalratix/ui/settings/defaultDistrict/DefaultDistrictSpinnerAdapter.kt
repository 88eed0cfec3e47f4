/*
 * getView and getDropDownView share row, which reuses convertView or inflates
 * item_settings_spinner and writes the district title. Only the closed spinner view adds a
 * drop-down arrow to the right of textTitle.
 */
package com.online.androidJalratix.ui.settings.defaultDistrict

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel

/**
 * Shows each district channel's title as one row of the settings spinner; setList swaps in a
 * newly loaded district list.
 */
class DefaultDistrictSpinnerAdapter(private var districts: List<Channel>) : BaseAdapter() {

    fun setList(list: List<Channel>) {
        districts = list
        // Without this call, the spinner keeps the old count and rows after districts is replaced.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = districts.size

    override fun getItem(position: Int): Any = districts[position]

    /**
     * Ids are positions, so an id names a slot rather than a district, and it changes meaning
     * after setList.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = row(position, convertView, parent)
        view.findViewById<TextView>(R.id.textTitle)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_24, 0)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        row(position, convertView, parent)

    private fun row(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is; only its title text is rewritten below.
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.item_settings_spinner, parent, false)
        view.findViewById<TextView>(R.id.textTitle).text = districts[position].title
        return view
    }
}

/*
 * Shows a list of title strings in a spinner, picking the row layout from From: item_weather for
 * "Weather" and item_settings_spinner for "SettingsActivity". The closed view and the drop-down
 * rows both write the title into textTitle through a ViewHolder kept in the view's tag. Only the
 * closed view adds a drop-down arrow.
 */
package com.online.androidJalratix.ui.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.online.androidJalratix.R

class  WeatherAdapter (private val titles: List<String>, private val From: String) : BaseAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Any {
        return titles[position]
    }

    /**
     * The position doubles as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val holder: ViewHolder
        var view = convertView
        // A new view is inflated only when none is recycled; a recycled view already carries its
        // holder in the tag set below.
        if (convertView == null) {
            if (From.equals("Weather")) {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_weather, parent, false)
            }
            else if (From.equals("SettingsActivity")) {
                // Inflated with no parent, so the layout parameters of the XML root are not
                // applied.
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_spinner, null)
            }
            holder = ViewHolder()
            holder.textTitle = view?.findViewById(R.id.textTitle)
            view?.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }

        holder.textTitle!!.text = titles[position]
        // The third argument is the right-hand drawable, so the arrow sits after the text.
        holder.textTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_24, 0)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val holder: ViewHolder
        var view = convertView
        if (convertView == null) {
            if (From.equals("Weather")) {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_weather, parent, false)
            }
            else if (From.equals("SettingsActivity")) {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_spinner, null)
            }
            holder = ViewHolder()
            holder.textTitle = view?.findViewById(R.id.textTitle)

            view?.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }

        // Drop-down rows set only the text, with no arrow.
        holder.textTitle!!.text = titles[position]
        return view
    }

    /**
     * Caches the TextView so a reused row skips findViewById.
     */
    private class ViewHolder {
        var textTitle: TextView? = null
    }

}

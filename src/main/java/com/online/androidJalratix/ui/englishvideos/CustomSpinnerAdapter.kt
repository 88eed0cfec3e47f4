/*
 * Supplies spinner rows from a list of strings and renders each string as HTML text. The closed
 * spinner uses the toolbar_item_spinner layout through createItemView1, and each open dropdown row
 * uses toolbar_item_spinner_drop_down through createItemView. Both fill the TextView with id
 * text1.
 */
package com.online.androidJalratix.ui.englishvideos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.online.androidJalratix.R
import com.online.commons.utils.htmlText

/**
 * The resource id 0 given to ArrayAdapter is never inflated, because both view methods are
 * overridden and inflate their own layouts.
 */
class CustomSpinnerAdapter(ctx: Context, list: MutableList<String>) :
    ArrayAdapter<String>(ctx, 0, list) {
    override fun getView( position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView1(position, convertView, parent)
    }

    override fun getDropDownView( position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    fun createItemView1(position: Int, recycledView: View?, parent: ViewGroup): View {
        val item = getItem(position)

        // A recycled view is reused as it is, and a new one is inflated without being attached to
        // parent.
        val view = recycledView ?: LayoutInflater.from(context)
            .inflate(R.layout.toolbar_item_spinner, parent, false)
        val name = view.findViewById(R.id.text1) as TextView
        name.htmlText(item)
        return view
    }

    fun createItemView(
        position: Int,
        recycledView: View?,
        parent: ViewGroup
    ): View {
        val item = getItem(position)

        val view = recycledView ?: LayoutInflater.from(context)
            .inflate(R.layout.toolbar_item_spinner_drop_down, parent, false)


        val name = view.findViewById(R.id.text1) as TextView
        name.htmlText(item)
        return view
    }

}

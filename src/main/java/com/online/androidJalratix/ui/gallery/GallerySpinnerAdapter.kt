/*
 * Supplies the views for the toolbar spinner over a list of articles. The collapsed spinner uses
 * the toolbar_item_spinner layout and the open list uses toolbar_item_spinner_drop_down. Both show
 * each article's title in text1.
 */
package com.online.androidJalratix.ui.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article

class GallerySpinnerAdapter(context: Context, article: List<Article>?) :
    ArrayAdapter<Article?>(context, 0, article as List<Article?>) {

    private fun initHeaderView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A recycled convertView is reused. Only a new row is inflated, and it is not attached to
        // parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.toolbar_item_spinner,
                parent,
                false
            )
        }
        val sub_menu_name = convertView!!.findViewById<View>(R.id.text1) as TextView
        val data = getItem(position)
        // A null item leaves the text unchanged, so a reused view keeps its previous title.
        if (data != null) {
            sub_menu_name.text = data.title
        }
        return convertView
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.toolbar_item_spinner_drop_down,
                parent,
                false
            )
        }
        val sub_menu_name = convertView!!.findViewById<View>(R.id.text1) as TextView
        val data = getItem(position)
        if (data != null) {
            sub_menu_name.text = data.title
        }
        return convertView
    }

     override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initHeaderView(position, convertView, parent)
    }

     override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }
}

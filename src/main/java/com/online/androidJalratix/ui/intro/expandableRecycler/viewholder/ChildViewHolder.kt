package com.online.androidJalratix.ui.intro.expandableRecycler.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Parent Class for a Child [RecyclerView.ViewHolder].
 * Childs extends this class and implements the construction logic.
 */
open class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}

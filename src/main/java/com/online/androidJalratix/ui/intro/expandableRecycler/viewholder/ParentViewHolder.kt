package com.online.androidJalratix.ui.intro.expandableRecycler.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Parent Class for a Parent [RecyclerView.ViewHolder]. A click on the row asks the adapter to expand or
 * collapse it; parents extend this class and show the state in [setExpanded] and [onExpansionToggled].
 */
open class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var expanded = false

    internal var onToggle: ((ParentViewHolder) -> Unit)? = null

    init {
        itemView.setOnClickListener { onToggle?.invoke(this) }
    }

    fun isExpanded(): Boolean = expanded

    /** Sets the state without animation, when the row is bound or toggled. */
    open fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /** Called after a click has changed the state to [expanded]. */
    open fun onExpansionToggled(expanded: Boolean) {
    }
}

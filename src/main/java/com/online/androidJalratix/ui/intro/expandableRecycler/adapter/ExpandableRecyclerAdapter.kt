/*
 * Flattens a two-level list into one RecyclerView list: each parent becomes a wrapper holding its
 * expanded flag, followed by its non-null children while it is expanded.
 * setExpandableParentItemList rebuilds the flat list, and a click on a parent row reaches toggle
 * through the onToggle hook set in onCreateViewHolder, which splices the children in or out and
 * sends range notifications. Subclasses create and bind the holders; every position they and the
 * listener receive is a flat adapter position, not a parent index.
 */
package com.online.androidJalratix.ui.intro.expandableRecycler.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.ui.intro.expandableRecycler.listener.ExpandCollapseListener
import com.online.androidJalratix.ui.intro.expandableRecycler.model.ParentListItem
import com.online.androidJalratix.ui.intro.expandableRecycler.viewholder.ChildViewHolder
import com.online.androidJalratix.ui.intro.expandableRecycler.viewholder.ParentViewHolder

/**
 * A [RecyclerView.Adapter] of parent rows (view type 0) whose child rows (view type 1) are shown below them
 * while they are expanded.
 */
abstract class ExpandableRecyclerAdapter<PVH : ParentViewHolder, CVH : ChildViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Expanded state lives here, seeded from isInitiallyExpanded when the list is set. Wrapping is
     * also how view types are told apart, so a child that is itself a ParentListItem still shows
     * as a child.
     */
    private class Parent(val item: ParentListItem) {
        var expanded = item.isInitiallyExpanded()
    }

    /** Parents and the children of the expanded ones, in the order shown. */
    private val items = ArrayList<Any>()

    private var expandCollapseListener: ExpandCollapseListener? = null

    abstract fun onCreateParentViewHolder(parentViewGroup: ViewGroup): PVH

    abstract fun onCreateChildViewHolder(parentViewGroup: ViewGroup): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, position: Int, parentListItem: ParentListItem)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, position: Int, childListItem: Any)

    fun setExpandCollapseListener(listener: ExpandCollapseListener) {
        expandCollapseListener = listener
    }

    fun setExpandableParentItemList(parentItemList: List<ParentListItem>) {
        items.clear()
        for (item in parentItemList) {
            val parent = Parent(item)
            items.add(parent)
            // Nulls are dropped here and in toggle alike, so the row counts inserted and removed
            // agree.
            if (parent.expanded) items.addAll(item.getChildItemList().filterNotNull())
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is Parent) TYPE_PARENT else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_PARENT) {
            // Only parent holders get the hook; toggle reads the holder's position at click time,
            // not at bind time.
            onCreateParentViewHolder(parent).also { it.onToggle = ::toggle }
        } else {
            onCreateChildViewHolder(parent)
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is Parent) {
            (holder as PVH).setExpanded(item.expanded)
            onBindParentViewHolder(holder, position, item.item)
        } else {
            onBindChildViewHolder(holder as CVH, position, item)
        }
    }

    private fun toggle(holder: ParentViewHolder) {
        val position = holder.bindingAdapterPosition
        // The holder is not bound to a position, such as while its row is being removed, so the
        // click is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val parent = items[position] as Parent
        // The children are read again here, so collapsing removes as many rows as the list holds
        // now; it must keep its size while the parent is expanded.
        val children = parent.item.getChildItemList().filterNotNull()
        parent.expanded = !parent.expanded
        if (parent.expanded) {
            items.addAll(position + 1, children)
            notifyItemRangeInserted(position + 1, children.size)
        } else {
            // Example: a parent at 2 with 3 children clears subList(3, 6), the rows 3 to 5.
            items.subList(position + 1, position + 1 + children.size).clear()
            notifyItemRangeRemoved(position + 1, children.size)
        }
        holder.setExpanded(parent.expanded)
        holder.onExpansionToggled(parent.expanded)
        if (parent.expanded) expandCollapseListener?.onListItemExpanded(position)
        else expandCollapseListener?.onListItemCollapsed(position)
    }

    private companion object {
        const val TYPE_PARENT = 0
        const val TYPE_CHILD = 1
    }
}

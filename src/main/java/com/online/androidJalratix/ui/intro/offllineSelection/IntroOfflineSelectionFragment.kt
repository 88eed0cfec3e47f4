/*
 * Shows channels that can be kept offline in an expandable list and records the user's picks in
 * selectedChannels. onCreate reads the intro flag from the arguments, and onViewCreated uses it to
 * choose which bars are visible. onViewCreated then requests the channels and rebuilds the adapter
 * each time viewModel.channels emits, keeping only channels whose offline value is "1". Clicking a
 * group either expands a group that has sub-channels or toggles that group's code. Clicking a
 * child toggles a composite parent/child key. The inner adapter reads the fragment's
 * selectedChannels directly to set checkbox state, so the fragment and the adapter share that one
 * list.
 */
package com.online.androidJalratix.ui.intro.offllineSelection

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.databinding.OfflinechannelselectionFragmentBinding
import com.online.androidJalratix.ui.intro.IntroOfflineSelectionViewModel
import com.online.commons.utils.FontCache
import com.online.commons.utils.visible

import dagger.hilt.android.AndroidEntryPoint

import java.util.LinkedList

@AndroidEntryPoint
class IntroOfflineSelectionFragment : Hilt_IntroOfflineSelectionFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through binding?, so calls
     * made after the view is destroyed do nothing.
     */
    private var _binding: OfflinechannelselectionFragmentBinding? = null
    private val binding get() = _binding
    var lisAdapter: OfflineChannelAdapter? = null

    /**
     * Holds plain codes for groups without sub-channels and "parentCode<><>code" keys for
     * children; it is kept across channel reloads.
     */
    var selectedChannels = ArrayList<String>()
    /**
     * Stays false unless the arguments contain the key.
     */
    private var is_from_intro:Boolean? = false
    /**
     * Replaced with a filtered list on every emission; the group click listener indexes it by
     * groupPosition, which lines up with the adapter because the adapter is built from this same
     * list.
     */
    var channels: LinkedList<Channel>? = LinkedList()
    /**
     * -1 means no group has been expanded yet.
     */
    private var lastExpandedPosition = -1

    private val viewModel: IntroOfflineSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = OfflinechannelselectionFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object{
        /**
         * The same key is written in newInstance and read back in onCreate.
         */
        val ISFROMINTRO = "is_from_intro"
        /**
         * Passing the flag through the arguments Bundle lets it survive fragment recreation, which
         * a constructor parameter would not.
         */
        fun newInstance(isfromIntro :Boolean ): IntroOfflineSelectionFragment{
            val fragment = IntroOfflineSelectionFragment()
            val args = Bundle()
            args.putBoolean(ISFROMINTRO,isfromIntro)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if(it.containsKey(ISFROMINTRO)){
                 is_from_intro = it.getBoolean(ISFROMINTRO)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the intro flow hides bottomBar and shows setupofflineLin; imageView2 is hidden in
        // both branches.
        if(is_from_intro == true){
            binding?.apply {
                bottomBar.visible(false)
                setupofflineLin.visible(true)
                imageView2.visible(false)
            }
        }else{
            binding?.apply {
                bottomBar.visible(true)
                setupofflineLin.visible(false)
                imageView2.visible(false)
            }
        }
        // The list itself is filled only from the viewModel.channels observer registered below.
        viewModel.getChannels_2()
        binding?.channelList?.apply {
            setSmoothScrollbarEnabled(true)
            choiceMode = ListView.CHOICE_MODE_SINGLE
            setOnGroupClickListener { _, _, groupPosition, _ ->
                // Groups with sub-channels expand/collapse; plain groups toggle their selection
                if (channels?.get(groupPosition)?.sub != null && !channels?.get(groupPosition)!!.sub.isNullOrEmpty()) {
                    if (binding?.channelList?.isGroupExpanded(groupPosition) == true) {
                        binding?.channelList?.collapseGroup(groupPosition)
                    } else {
                        binding?.channelList?.expandGroup(groupPosition)
                        // Because the expand listener collapses any other open group, every group
                        // before this one is collapsed, so flat position groupPosition + 1 is its
                        // first child; for example, expanding group 3 scrolls to position 4.
                        binding?.channelList?.smoothScrollToPositionFromTop(groupPosition + 1, 0)
                    }
                } else {
                    // A null code is never added, and contains(null) is false here, so a group
                    // without a code toggles nothing.
                    val code = channels?.get(groupPosition)?.code

                    if (selectedChannels.contains(code)) {
                        selectedChannels.remove(channels?.get(groupPosition)?.code)
                    } else {
                        code?.let { selectedChannels.add(it) }
                    }
                    // Redrawing rebinds the group views, so their checkboxes are re-read from
                    // selectedChannels.
                    lisAdapter?.notifyDataSetChanged()
                }
                // Returning true consumes the click, so the list's default expand handling does
                // not also run on top of the manual handling above.
                true
            }

        }
        // Only one group stays expanded at a time
        binding?.channelList?.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                binding?.channelList?.collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition
        }

        viewModel.channels.observe(viewLifecycleOwner){
                // A fresh list on each emission, so channels from an earlier load do not pile up.
                channels = LinkedList<Channel>()

                for (channel in it) {
                    // Only the exact string "1" passes; a null offline value is dropped here.
                    if (channel.offline == "1") channels?.add(channel)
                }
                // If the fragment is detached, activity is null and the adapter is not rebuilt.
                activity?.let { _it ->
                    val rawFont = FontCache.get("fonts/Roboto-Light.ttf", activity)

                    // channels was just assigned, so let always runs and the adapter wraps the
                    // filtered list.
                    lisAdapter = channels?.let { list -> OfflineChannelAdapter(list, rawFont, _it) }
                    binding?.channelList?.setAdapter(lisAdapter)


                }

        }
    }

    inner class OfflineChannelAdapter(val channels: List<Channel>, val tf: Typeface, val context: Context)
        : BaseExpandableListAdapter() {

        override fun getGroupCount(): Int {
            return channels.size
        }

        /**
         * A null sub gives 0. An out-of-range index on a List throws IndexOutOfBoundsException,
         * which falls to the general Exception catch and also gives 0.
         */
        override fun getChildrenCount(groupPosition: Int): Int {

            try {
                return channels[groupPosition].sub?.size ?: 0
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return 0
        }


        fun notifyAdapter() {
            this.notifyDataSetChanged()

        }

        /**
         * Returns the title, or the Int 0 when the title is null; getGroupView calls toString on
         * the result, so a missing title displays as "0".
         */
        override fun getGroup(groupPosition: Int): Any? {

            return try {

                channels[groupPosition].title ?: 0

            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
                0
            } catch (e: Exception) {
                e.printStackTrace()
                0

            }

        }

        /**
         * Any failure (no sub, bad index) yields an empty string rather than throwing during a
         * bind.
         */
        override fun getChild(groupPosition: Int, childPosition: Int): Any? {
            return try {
                channels[groupPosition].sub!![childPosition].title ?: 0
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
                ""
            } catch (e: NullPointerException) {
                e.printStackTrace()
                ""
            } catch (e: Throwable) {
                ""
            }

        }

        /**
         * Ids are positions and hasStableIds is false, so the list cannot track rows across data
         * changes.
         */
        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Recycled rows reuse the CheckBoxItem stored in the tag, which skips the findViewById
         * lookups.
         */
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {

            var view = convertView
            var item: CheckBoxItem? = null
            if (view == null) {
                val inflater = context.getSystemService(android.app.Activity.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
                view = inflater.inflate(R.layout.offline_list_item_parent, parent, false)
                item = CheckBoxItem(view)

                view.tag = item
            }else{
                item = view.tag as? CheckBoxItem
            }

            // Groups with children show the expand indicator and hide the checkbox; plain groups
            // show a checkbox whose state comes from selectedChannels.
            if (getChildrenCount(groupPosition) > 0) {
                item?.image?.visibility=ListView.VISIBLE
                item?.checkBox?.visibility=ListView.GONE

                if (isExpanded)
                    item?.image?.setBackgroundResource(R.drawable.ic_expanded)
                else
                    item?.image?.setBackgroundResource(R.drawable.ic_collapse)

            } else {
                item?.image?.visibility=ListView.INVISIBLE
                item?.checkBox?.visibility= ListView.VISIBLE

                val code = channels[groupPosition].code
                item?.checkBox?.isChecked=selectedChannels.contains(code)

            }

            // Layout params are reset on every bind because a recycled view keeps whatever height
            // it had for its previous row; hidden rows get a height of 1 px.
            if (isOffline(groupPosition)) {

                view?.visible(true)
                view?.layoutParams = AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {

                view?.visible(false)
                view?.layoutParams = AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1)
            }

            item?.textchild?.typeface = tf
            item?.textchild?.text = getGroup(groupPosition).toString()
            // view is non-null here, since it was either recycled or inflated above.
            return view!!
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {



            var v_child=convertView

            val itemchild: CheckBoxItemchild

            if (v_child == null) {

                val layoutInflater = LayoutInflater.from( context)
                v_child = layoutInflater.inflate(R.layout.offline_list_item_child, parent, false)
                itemchild = CheckBoxItemchild(v_child)

                v_child.tag = itemchild
            } else {
                // This assumes every recycled child view was tagged by the branch above.
                itemchild = v_child?.tag as CheckBoxItemchild
            }

            v_child?.let{

                itemchild.refresh_description.typeface = tf
                itemchild.refresh_description.text = getChild(groupPosition, childPosition).toString()
                // getOffline returns "" on failure, which does not match "0", so such a child
                // passes this check; the later check has the final say.
                if(getOffline(groupPosition, childPosition).toString() == "0"){
                    it.visible(false)
                    it.layoutParams = AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1)
                }else{
                    it.visible(true)
                    it.layoutParams = AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                // This check decides the child's final visibility, so it repeats the offline check
                // above; a child with offline "0" or a nested sub ends up hidden.
                if (isHavingSubsection(groupPosition, childPosition) || getOffline(groupPosition, childPosition).toString() == "0") {

                    it.visible(false)
                    it.layoutParams = AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1)
                } else {

                    it.visible(true)
                    it.layoutParams = AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                // When sub is null, no checkbox state or click listener is set for this bind.
                val sub = channels[groupPosition].sub
                if (sub != null) {
                    val code = sub[childPosition].code
                    val parentCode = sub[childPosition].parentCode
                    // Child selections are stored as "<parentCode><><><code>"
                    itemchild.offline_mode_checkbox.isChecked=selectedChannels.contains("$parentCode<><>$code")
                    // The listener is replaced on every bind, so the codes it captures always
                    // belong to the row currently shown. It flips the checkbox itself instead of
                    // refreshing the adapter.
                    it.setOnClickListener {

                        if (itemchild.offline_mode_checkbox.isChecked) {
                            itemchild.offline_mode_checkbox.isChecked=false
                            selectedChannels.remove("$parentCode<><>$code")
                        }else{
                            itemchild.offline_mode_checkbox.isChecked=true
                            selectedChannels.add("$parentCode<><>$code")
                        }

                    }

                }
            }
            return v_child!!
        }

        /**
         * Returning true lets child rows receive clicks, which the listener set in getChildView
         * relies on.
         */
        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }

        /**
         * These four overrides defer to the base class, which reports a single view type each for
         * groups and children.
         */
        override fun getGroupTypeCount(): Int {
            return super.getGroupTypeCount()
        }

        override fun getChildTypeCount(): Int {
            return super.getChildTypeCount()
        }

        override fun getChildType(groupPosition: Int, childPosition: Int): Int {
            return super.getChildType(groupPosition, childPosition)
        }

        override fun getGroupType(groupPosition: Int): Int {
            return super.getGroupType(groupPosition)
        }

        /**
         * The holder caches the row's widgets; making them non-focusable keeps them from taking
         * focus and clicks away from the list row.
         */
        private inner class CheckBoxItem(view: View) {

            var textchild: TextView
            var image: ImageView
            var checkBox: CheckBox

            init {
                textchild = view.findViewById<View>(R.id.list_item_text_view) as TextView
                textchild.isFocusable=false
                image = view.findViewById<View>(R.id.group_indicator) as ImageView
                image.isFocusable=false
                checkBox = view.findViewById<View>(R.id.offline_mode_checkbox) as CheckBox
                checkBox.isFocusable=false
            }

        }

        /**
         * The holder for child rows: a description label and a checkbox, both non-focusable for
         * the same reason as in the group holder.
         */
        private inner class CheckBoxItemchild(view: View) {

            var refresh_description: TextView
            var offline_mode_checkbox: CheckBox

            init {
                refresh_description = view.findViewById<View>(R.id.refresh_description) as TextView
                refresh_description.isFocusable=false
                offline_mode_checkbox = view.findViewById<View>(R.id.offline_mode_checkbox) as CheckBox
                offline_mode_checkbox.isFocusable=false
            }

        }

        /**
         * Any value other than "0", including null, counts as offline; with the fragment's "1"
         * filter, every group passes.
         */
        fun isOffline(i: Int): Boolean {
            return try {
                channels[i].offline != "0"
            } catch (e: Exception) {
                false
            }

        }

        /**
         * Returns the child's offline value, or "" when it is null or the lookup fails.
         */
        fun getOffline(i: Int, j: Int): Any? {
            return try {
                channels[i].sub!![j].offline ?: ""
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
                ""
            } catch (e: NullPointerException) {
                e.printStackTrace()
                ""
            } catch (e: Throwable) {
                ""
            }

        }

        /**
         * True only when the child itself has a non-empty sub; any failed lookup counts as false.
         */
        fun isHavingSubsection(i: Int, j: Int): Boolean {
            return try {
               channels[i].sub?.let { !it[j].sub.isNullOrEmpty() } ?: false
            } catch (e: Throwable) {
                false
            }

        }
    }
}

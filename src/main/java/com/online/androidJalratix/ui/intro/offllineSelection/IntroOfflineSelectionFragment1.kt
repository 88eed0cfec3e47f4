/*
 * Shows the channels whose offline flag is "1" as an expandable list with checkboxes, and saves
 * the user's picks to user preferences. The nav setup runs in order: onCreate reads the intro
 * flag, onCreateView inflates the binding, and onViewCreated toggles the bars, loads channels,
 * attaches the adapter and starts two observers. The channels observer rebuilds the fragment's
 * channels list and hands it to the adapter. A checkbox change edits the shared selectedChannels
 * list and pushes the comma-joined keys into viewModel.selected. The selected observer then stores
 * that string under "offline_selected_channel".
 */
package com.online.androidJalratix.ui.intro.offllineSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.OffflinechannelselectBinding
import com.online.androidJalratix.ui.intro.IntroOfflineSelectionViewModel
import com.online.androidJalratix.ui.intro.expandableRecycler.adapter.ExpandableRecyclerAdapter
import com.online.androidJalratix.ui.intro.expandableRecycler.listener.ExpandCollapseListener
import com.online.androidJalratix.ui.intro.expandableRecycler.model.ParentListItem
import com.online.androidJalratix.ui.intro.expandableRecycler.viewholder.ChildViewHolder
import com.online.androidJalratix.ui.intro.expandableRecycler.viewholder.ParentViewHolder
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IntroOfflineSelectionFragment1 : Hilt_IntroOfflineSelectionFragment1() {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OffflinechannelselectBinding

    companion object {
        /**
         * Bundle key for the Boolean argument; onCreate reads it back into is_from_intro.
         */
        val ISFROMINTRO = "is_from_intro"
        fun newInstance(isfromIntro: Boolean): IntroOfflineSelectionFragment1 {
            return IntroOfflineSelectionFragment1().apply {
                arguments = Bundle().apply {
                    putBoolean(ISFROMINTRO, isfromIntro)
                }
            }
        }
    }

    @Inject
    lateinit var userPreferences: UserPreferences


    /**
     * Stays false when the argument is absent, and is tested with == true so that null also takes
     * the non-intro branch.
     */
    private var is_from_intro: Boolean? = false
    private val viewModel by viewModels<IntroOfflineSelectionViewModel>()

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        binding = OffflinechannelselectBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments null check comes first because requireArguments throws when no arguments
        // were set.
        if (arguments != null && requireArguments().containsKey(ISFROMINTRO)) {
            is_from_intro = requireArguments().getBoolean(ISFROMINTRO)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Coming from the intro hides bottomBar and shows setupofflineLin; any other value does
        // the reverse.
        if (is_from_intro == true){
            binding.bottomBar.visible(false)
            binding.setupofflineLin.visible(true)
        }else{
            binding.bottomBar.visible(true)
            binding.setupofflineLin.visible(false)
        }
        // The list built below comes from the channels observer, not from this call's return
        // value.
        viewModel.getChannels_2()
        binding.channelList.setHasFixedSize(true)
        val expandAbleAdapter = CategoryAdapter()
        binding.channelList.adapter = expandAbleAdapter

        // Caps the shared pool at zero holders for view types 0 and 1, so holders of those types
        // are not kept for reuse.
        binding.channelList.recycledViewPool.setMaxRecycledViews(0, 0)
        binding.channelList.recycledViewPool.setMaxRecycledViews(1, 0)

        expandAbleAdapter.setExpandCollapseListener(object : ExpandCollapseListener {
            override fun onListItemExpanded(position: Int) {}

            override fun onListItemCollapsed(position: Int) {}
        })

        // Observers bound to viewLifecycleOwner stop when the view is destroyed; each new selected
        // value is written inside Coroutines.io rather than on the main thread.
        viewModel.selected.observe(this.viewLifecycleOwner) {
            Coroutines.io {
                userPreferences.storeString(
                    "offline_selected_channel",
                    it
                )
            }
        }

        // Example: channels with offline "1", "0", "1" give two heads; a kept channel with null or
        // empty sub gets a head with no children.
        viewModel.channels.observe(this.viewLifecycleOwner) {
            channels.clear()
            for (ch in it) {
                if (ch.offline == "1") {
                    if (ch.sub == null || ch.sub?.isEmpty() == true) {
                        channels.add(ChannelSelectionHead(ch, listOf()))
                    } else {
                        val subs = ArrayList<ChannelSelectionItem>()
                        ch.sub?.forEach{
                            subs.add(ChannelSelectionItem(it))
                        }
                        val categoryHeadChannel = ChannelSelectionHead(
                            ch,
                            subs
                        )
                        channels.add(categoryHeadChannel)
                    }
                }
            }
            // Sizing the view cache to the head count keeps up to that many item views off-screen.
            binding.channelList.setItemViewCacheSize(channels.size)
            expandAbleAdapter.setExpandableParentItemList(channels)
        }
    }

    /**
     * Every emission of the observer above refills this list and then passes the whole list to
     * the adapter.
     */
    private val channels = ArrayList<ChannelSelectionHead>()

    /**
     * Keys of checked rows, shared by every holder; insertion order sets the order of the joined
     * string.
     */
    private val selectedChannels: MutableList<String> = ArrayList()
    /**
     * Parent rows use CategoryViewHolder and child rows use CategoryListViewHolder; both read and
     * write the fragment's selectedChannels.
     */
    inner class CategoryAdapter
        : ExpandableRecyclerAdapter<CategoryAdapter.CategoryViewHolder,
            CategoryAdapter.CategoryListViewHolder>() {

        inner class CategoryViewHolder(itemView: View) : ParentViewHolder(itemView) {

            private lateinit var animation: RotateAnimation

            fun bind(category: ChannelSelectionHead) {
                // The checked state is restored from selectedChannels before the listener is
                // attached. The parent key puts code before parentCode, so code "A" with
                // parentCode "P" gives "A<>P".
                itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = selectedChannels.contains(category.channel.code+"<>"+ category.channel.parentCode)
                itemView.findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, ischecked ->
                    category.ischecked = ischecked
                    if (ischecked) {
                        selectedChannels.add(category.channel.code+"<>"+ category.channel.parentCode)
                        // Every toggle republishes the full list, for example "A<>P,B<>Q", and not
                        // only the changed key.
                        viewModel.selected.value = selectedChannels.joinToString(separator = ",")
                    } else {
                        // remove takes out only the first equal key; the contains check just skips
                        // the call when the key is missing.
                        if (selectedChannels.contains(category.channel.code+"<>"+ category.channel.parentCode)){
                            selectedChannels.remove(category.channel.code+"<>"+ category.channel.parentCode)
                        }
                        viewModel.selected.value = selectedChannels.joinToString(separator = ",")
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_category).text = category.channel.title

                // A head with no subs shows its checkbox and hides the arrow; a head with subs
                // does the opposite, so only its children can be ticked.
                if (category.channel.sub == null || category.channel.sub?.isEmpty() == true) {
                    itemView.findViewById<ImageView>(R.id.iv_arrow_expand).visibility = View.GONE
                    itemView.findViewById<CheckBox>(R.id.checkBox).visible(true)
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_arrow_expand).visibility = View.VISIBLE
                    itemView.findViewById<CheckBox>(R.id.checkBox).visible(false)
                }

            }

            override fun onExpansionToggled(expanded: Boolean) {
                super.onExpansionToggled(expanded)

                // Both directions end at 0 degrees but start from opposite sides, so the arrow
                // turns the other way on collapse.
                if (expanded) {
                    animation = RotateAnimation(
                        180f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                } else {
                    animation = RotateAnimation(
                        -180f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                }
                // Lasts 200 ms and pivots on the arrow's centre; fillAfter keeps the final
                // transform applied once the animation ends.
                animation.duration = 200
                animation.fillAfter = true
                itemView.findViewById<ImageView>(R.id.iv_arrow_expand).startAnimation(animation)
            }


            /**
             * Sets the arrow's static rotation to 180 when expanded and 0 when collapsed, with no
             * animation.
             */
            override fun setExpanded(expanded: Boolean) {
                super.setExpanded(expanded)
                if (expanded) {
                    itemView.findViewById<ImageView>(R.id.iv_arrow_expand).rotation = 180f
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_arrow_expand).rotation = 0f
                }
            }
        }

        override fun onCreateParentViewHolder(parentViewGroup: ViewGroup): CategoryViewHolder {
            val categoryView =
                LayoutInflater.from(parentViewGroup.context)
                    .inflate(R.layout.item_category, parentViewGroup, false)
            return CategoryViewHolder(categoryView)
        }

        override fun onCreateChildViewHolder(parentViewGroup: ViewGroup): CategoryListViewHolder {
            val categoryListView =
                LayoutInflater.from(parentViewGroup.context)
                    .inflate(R.layout.item_category_list, parentViewGroup, false)
            return CategoryListViewHolder(categoryListView)
        }

        override fun onBindParentViewHolder(
            parentViewHolder: CategoryViewHolder,
            position: Int,
            parentListItem: ParentListItem
        ) {
            // Throws ClassCastException for any parent item that is not a ChannelSelectionHead;
            // channels only ever holds heads.
            val category = parentListItem as ChannelSelectionHead
            parentViewHolder.bind(category)
        }

        override fun onBindChildViewHolder(
            childViewHolder: CategoryListViewHolder,
            position: Int,
            childListItem: Any
        ) {
            // Throws ClassCastException if a child item is not a ChannelSelectionItem.
            val categoryList = childListItem as ChannelSelectionItem
            childViewHolder.bind(categoryList)
        }

        inner class CategoryListViewHolder(view: View) : ChildViewHolder(view) {

            fun bind(categoryList: ChannelSelectionItem) {
                itemView.findViewById<TextView>(R.id.nameTv).text = categoryList.sub.title
                // Child keys put parentCode first, so parentCode "A" with code "B" gives "A<>B".
                // This is the reverse of the order used for head keys.
                itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = selectedChannels.contains(categoryList.sub.parentCode+"<>"+categoryList.sub.code)
                itemView.findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, ischecked ->
                    categoryList.ischecked = ischecked
                    if (ischecked) {
                        // Adds the key and republishes the joined list, which the selected
                        // observer in onViewCreated then stores.
                        selectedChannels.add(categoryList.sub.parentCode+"<>"+categoryList.sub.code)
                        viewModel.selected.value = selectedChannels.joinToString(separator = ",")
                    } else {
                        if (selectedChannels.contains(categoryList.sub.parentCode + "<>" + categoryList.sub.code)) {
                            selectedChannels.remove(categoryList.sub.parentCode + "<>" + categoryList.sub.code)
                        }
                        viewModel.selected.value = selectedChannels.joinToString(separator = ",")
                    }
                }
            }
        }
    }

}

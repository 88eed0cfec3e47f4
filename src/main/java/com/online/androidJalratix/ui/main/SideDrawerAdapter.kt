/*
 * Lists drawer channels in a RecyclerView, diffed by ChannelDiffCallback, and can attach one ad
 * below a channel whose name matches the ad's showbelow value. Selection is held in two indices:
 * selectedItem marks the highlighted channel row and selectedAdItem the highlighted ad, with -1
 * meaning none. A channel row is highlighted only while no ad is selected. Each setter changes an
 * index, the unread flag or the ad list and then redraws every row with notifyDataSetChanged.
 * Clicks are passed on to the SideMenuClickListeners given at construction.
 */
package com.online.androidJalratix.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.advts.ChannelAdvt
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.databinding.ItemLeftDrawerBinding
import com.online.androidJalratix.listeners.SideMenuClickListeners
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

class SideDrawerAdapter(val mListener: SideMenuClickListeners) :
    ListAdapter<Channel, RecyclerView.ViewHolder>(ChannelDiffCallback()) {
    /**
     * Position of the highlighted channel row; starts at the first row.
     */
    var selectedItem = 0
    /**
     * Position of the channel whose ad is highlighted, or -1 for none.
     */
    var selectedAdItem = -1
    var channelAds = ArrayList<ChannelAdvt>()
   private var hasUnreadNotification:Boolean=false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemLeftDrawerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channel = getItem(position)
        var channelAd: ChannelAdvt? = null

        if (channelAds.isNotEmpty())

            // The loop has no break, so if several ads name the same channel the last one in
            // channelAds is used. Matching ignores case: showbelow "news" matches a channel named
            // "NEWS".
            for (ch_ad in channelAds) {

                if (channel.name.equals(ch_ad.showbelow, ignoreCase = true)) {
                    Logger.d("drawer ad:" + position + " = " + ch_ad.showbelow)
                    channelAd = ch_ad

                }
            }
        (holder as ViewHolder).bind(channel, position, selectedItem, channelAd)
    }

    inner class ViewHolder(val binding: ItemLeftDrawerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(channel: Channel, position: Int, selectedItem: Int, channelAd: ChannelAdvt?) {
            binding.channel = channel
            binding.executePendingBindings()

            // Each visibility below is set in both branches because holders are recycled; without
            // the else branches a badge or label from an earlier row would stay visible.
            binding.ivIcon.setImageResource(channel.icon())
            if(channel.name.equals("PREMIUM", ignoreCase = true)) {
                binding.newp.visible(true)
            }else{
                binding.newp.visible(false)
            }
            // The badge appears only on the NOTIFICATION HUB row, and only if the last non-null
            // count given to setUnreadNotificationCount was above zero.
            if (channel.name.equals("NOTIFICATION HUB", ignoreCase = true)&&hasUnreadNotification) {
                binding.textViewWithBadge.visible(true)
            }else{
                binding.textViewWithBadge.visible(false)
            }

            // For example, with selectedItem 2 and selectedAdItem -1, row 2 is grey; once any ad
            // is selected, no channel row is grey.
            if (position == selectedItem&&selectedAdItem==-1) {
                binding.clItem.setBackgroundResource(R.color.grey)
                binding.tvName.setTextColor(
                    ContextCompat.getColor(
                        binding.tvName.context,
                        R.color.section_color
                    )
                )

            } else {
                binding.clItem.setBackgroundResource(R.color.bg_color)
                binding.tvName.setTextColor(
                    ContextCompat.getColor(
                        binding.tvName.context,
                        R.color.text_color
                    )
                )
            }
            // Clears the ad selection without redrawing. Channels with sub-channels go to
            // onSubChannelClick, and the rest go to onItemClick.
            binding.clItem.setOnClickListener {
                selectedAdItem=-1
                if (channel.sub.isNotEmpty()) mListener.onSubChannelClick(
                    channel.code,
                    channel.sub,channel, position
                )
                else mListener.onItemClick(channel.code, position)
            }

            if (channelAd != null) {

                binding.clAd.visibility = View.VISIBLE
                binding.tvAdName.htmlText(channelAd.title ?: "")

                // Non-menu ads load their img into ivAdImage, with an empty string when img is
                // null. Menu ads instead set the magazine icon on a different view, ivAdIcon.
                if (channelAd.eventType != "menu") {
                    GlideUtils.loadPlainImagesWithGlide(binding.ivAdImage, channelAd.img ?: "")

                } else {
                    binding.ivAdIcon.setImageResource(R.drawable.ic_magazine)
                }

                // Records this row as the selected ad before dispatching. Menu ads call
                // onMagazineClick with the channel's url and name, election ads call
                // onElectionClick, and any other type calls onAdClick.
                binding.clAd.setOnClickListener {
                    selectedAdItem=position
                    if (channelAd.eventType == "menu") {
                        mListener.onMagazineClick(channel.url, channel.name,position)
                    } else if(channelAd.eventType=="election") {
                        mListener.onElectionClick(channelAd)
                    }else{
                        mListener.onAdClick(channelAd)
                    }
                }

                // Only the row whose position equals selectedAdItem gets the grey ad background;
                // all other ad rows reset to bg_color.
                if (position==selectedAdItem) {

                    binding.clAd.setBackgroundResource(R.color.grey)



                } else {
                    binding.clAd.setBackgroundResource(R.color.bg_color)
                }
            } else {
                binding.clAd.visibility = View.GONE
            }


        }
    }

    override fun getItemCount(): Int {
       Logger.d("sideadapter count"+ super.getItemCount())
        // Reports zero rows when the submitted list holds exactly four channels, so the drawer
        // shows nothing in that case; otherwise it reports the list size.
        if (super.getItemCount()==4) return 0 else
        return super.getItemCount()

    }
    fun setSelectedIndex(index: Int?) {
        // A null index falls back to the first row.
        selectedItem = index?:0
        notifyDataSetChanged()
    }
    fun setUnreadNotificationCount(count:Int?){
        // A null count keeps the previous flag but still redraws; for example, 3 sets the flag
        // true and 0 sets it false.
        if(count!=null)
            this.hasUnreadNotification=count>0
        notifyDataSetChanged()
    }

    fun setSelectedAdIndex(index: Int?) {
        // A null index means no ad selected (-1), which lets the channel highlight show again.
        selectedAdItem = index?:-1
        notifyDataSetChanged()
    }

    fun setAdList(channelAdvts: ArrayList<ChannelAdvt>) {
        // Stores the caller's list itself rather than a copy, so later changes the caller makes to
        // it appear on the next bind.
        this.channelAds = channelAdvts
        Logger.e("channel debug setting set adlist " + itemCount)
        notifyDataSetChanged()
    }
}

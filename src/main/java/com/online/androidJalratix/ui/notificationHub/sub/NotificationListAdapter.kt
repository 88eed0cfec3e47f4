/*
 * Shows notifications in a RecyclerView. ListAdapter and NotificationDiffCallback work out row
 * changes whenever a new list is submitted. Each row gets a premium badge, a formatted title, a
 * relative time and a category. A read-more control appears only for items with hybrid content,
 * and tapping it passes the item and its bound position to the listener.
 */
package com.online.androidJalratix.ui.notificationHub.sub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.data.models.notificationHub.Notification
import com.online.androidJalratix.data.models.notificationHub.NotificationHeader
import com.online.androidJalratix.databinding.ItemNotificationBinding
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

class NotificationListAdapter(val listener: (Notification, Int) -> Unit, val channelName: String) : ListAdapter<Notification, RecyclerView.ViewHolder>(NotificationDiffCallback()) {

    fun setHeader(header: NotificationHeader) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates ViewHolder.
        val viewHolder = holder as ViewHolder

        val notification = getItem(position)
        viewHolder.bind(notification, channelName, listener,position)
    }

    class ViewHolder(val binding: ItemNotificationBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(news:Notification,channelName: String, listener: (Notification, Int) -> Unit, position: Int){
            // The check is text-based and ignores case, so "true" or "TRUE" shows the badge and
            // any other value hides it.
            if (news.isPremium.equals("true", ignoreCase = true)){
                binding.premiumLayout.visible(true)
                binding.dummy.visible(true)
            } else {
                binding.premiumLayout.visible(false)
                binding.dummy.visible(false)
            }

            binding.tvNewsTitle.htmlText(news.message)
            news.pushedOn?.let {
                binding.tvTime.text = DateUtils.getTimeAgo(it, binding.tvTime.context)
            } ?: run {
                binding.tvTime.text = ""
            }
            binding.tvCategory.text = news.channelCode?.title

            if(news.hybridContent.isNullOrEmpty()){
                // INVISIBLE keeps the control's space, so rows line up whether or not they have
                // hybrid content.
                binding.readMore.visibility = View.INVISIBLE
            }else{
                binding.readMore.visibility = View.VISIBLE
            }



            // The click listener is replaced on every bind, so it always captures the item
            // currently shown in this row.
            binding.readMore.setOnClickListener {

                Logger.e("notification hub hybrid outer content")
                if(!news.hybridContent.isNullOrEmpty()){
                    Logger.e("notification hub hybrid content")
                    listener(news,position)
                }

            }
        }
    }

}

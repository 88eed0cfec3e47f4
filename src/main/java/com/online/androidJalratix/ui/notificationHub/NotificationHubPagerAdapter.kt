/*
 * Supplies the hub's pager pages: one leading page for all notifications, then one page per topic
 * in list order. Each page is a NotificationHubSubFragment built from a topic id and a title.
 */
package com.online.androidJalratix.ui.notificationHub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.notificationHub.NotificationTopics
import com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubFragment

class NotificationHubPagerAdapter(private val topics:List<NotificationTopics>, fm: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fm,lifecycle) {
    val fm = fm
    val lifecycle = lifecycle

    /**
     * The extra page is the leading all-notifications page, so an empty topic list still yields
     * one page.
     */
    override fun getItemCount(): Int {
        return topics.size+1
    }

    override fun createFragment(position: Int): Fragment {

        if (position == 0) {
            // Position 0 always gets the id all, titled in capitals when the app language is cy.
            return NotificationHubSubFragment.newInstance(("all"),
                if (JalratixApp.instance.lang == "cy") "NOTIFICATION HUB" else "Notification Hub")
        }else{
            // The page index minus one picks the topic: with three topics, position 3 shows
            // topics[2].
            return NotificationHubSubFragment.newInstance(topics[position-1].topicId,topics[position-1].name)
        }
    }
}

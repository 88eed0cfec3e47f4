/*
 * Binds HomeBarItem entries to trending-home rows and routes taps on them. View holders come from
 * MMViewHolderFactory with a click listener. A tap either opens quick read, logging the click to
 * Firebase Analytics first, or asks the fragment's shared view model to switch to the page named
 * by the item's code.
 */
package com.online.androidJalratix.ui.main.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.R
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.listeners.GenericListener
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.utils.NavigationUtils
import com.online.commons.data.model.advts.HomeBarItem

class TrendingHomeAdapter(list: ArrayList<HomeBarItem>, private val fragment: HomeFragment) :
    GenericAdapter<HomeBarItem>(list) {
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return MMViewHolderFactory.create(
            view,
            viewType,
            object : GenericListener {

                override fun onClick(item: HomeBarItem, position: Int) {
                    super.onClick(item, position)
                    // The match ignores case, so "QUICKREAD" also opens quick read; every other
                    // code is treated as a page code.
                    if (item.code.equals("quickRead", ignoreCase = true)) {
                        // Analytics failures, for example when the host activity is not a
                        // MainActivity, are printed and do not stop the navigation.
                        try {
                            FirebaseDataAnalytics.trackQuickReadClickFromHome(
                                (fragment.requireActivity() as MainActivity).mFirebaseAnalytics
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        NavigationUtils.moveToQuickRead("top_nav", fragment.requireActivity())
                    } else
                        fragment.sharedviewModel.setPageWithTitle(item.code)
                }
            })
    }

    override fun getLayoutId(position: Int, obj: HomeBarItem): Int {
        // The position and item are ignored, so every row uses one layout.
        return R.layout.item_home_trending
    }

}

/*
 * Turns a nullable article list into pager pages, one per article. Each page is a DetailFragment
 * built from the article at its index, the article after it if there is one, that index and the
 * list size. Only the current page is resumed.
 */
package com.online.androidJalratix.ui.main.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import com.online.androidJalratix.data.models.channelfeed.Article

class DetailPagerAdapter(
    val list: List<Article>?,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return if (list == null) 0 else list.size
    }

    override fun getItem(position: Int): Fragment {
        // The following article is handed to the page as well, when there is one
        var nextArticle: Article? = null
        try {
            // For the last index, such as position 4 in a list of 5, the test 5 > 5 fails and
            // nextArticle stays null.
            if (list!!.size > position + 1) {
                nextArticle = list[position + 1]
            }
        } catch (ignored: Exception) {
        }
        val article = list?.get(position)

        return DetailFragment.newInstance(article, nextArticle, position, list!!.size)
    }
}

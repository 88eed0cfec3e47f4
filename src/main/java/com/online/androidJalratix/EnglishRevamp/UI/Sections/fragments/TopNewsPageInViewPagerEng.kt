/*
 * Builds the list once in onCreateView over two lists it owns, objects and newsList. The adapter
 * keeps and reads these same lists, so later changes are made in place and followed by a notify. A
 * coroutine tied to the view's lifecycle then asks for the flash news and the first article page.
 * parseMarque applies a flash-news response to the ticker, and loadArticles applies an article
 * page to the list.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.FlashnewsResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.NewsListArrayAdapterEng
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.TopNewsPageinViewPagerViewModel
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.Util.Urls
import com.online.AndroidJalratix.beans.Article
import com.online.AndroidJalratix.beans.ArticleMainObject
import kotlinx.coroutines.launch

/**
 * The English edition's section page (SectionAdapterEnglish's default page): the channel's
 * articles from its feed, page by page, under the flash-news ticker.
 */
class TopNewsPageInViewPagerEng : Fragment() {

    var channelClicked: String? = null
    var lang: String? = null
    var viewModel: TopNewsPageinViewPagerViewModel? = null
    var loadingMore: TextView? = null
    private var marqueeText: TextView? = null
    private val objects = ArrayList<Any>()
    private val newsList = ArrayList<Article>()
    private var adapter: NewsListArrayAdapterEng? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // channelClicked and the section number come from the arguments set in newInstance; a
        // missing number becomes 0.
        channelClicked = arguments?.getString(CHANNEL_CLICKED)
        lang = MMApp.get().lang
        // ViewModelProviders keeps one view model per fragment, so the factory builds it only on
        // the first call.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(TopNewsPageinViewPagerViewModel::class.java)
        val root = inflater.inflate(R.layout.top_news_page_eng, container, false)
        loadingMore = root.findViewById(R.id.loading_more)
        marqueeText = root.findViewById(R.id.marqueeText)
        val list = root.findViewById<RecyclerView>(R.id.newsListView)
        list.layoutManager = LinearLayoutManager(activity)
        // The adapter holds these same list instances; replacing them with new lists would leave
        // it showing the old ones.
        adapter = NewsListArrayAdapterEng(activity, objects as List<Any>, MMApp.get().getFont(lang), arguments?.getInt(NUM) ?: 0,
            channelClicked, newsList, MMApp.get().systemFont, HashMap(), HashMap(), lang)
        list.adapter = adapter
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed. It
        // asks first for the English flash news, then makes the first article call with this
        // screen's type key.
        viewLifecycleOwner.lifecycleScope.launch {
            getFlashNewsBlock(Urls.FLASH_NEWS_ENGLISH)
            callArticleApiBlock("1", "0", TYPE)
        }
        return root
    }

    /** The first page's articles replace the list; later pages are added to it. */
    fun loadArticles(currentPos: String, count: String, type: String, data: List<ArticleMainObject>) {
        // A count of "1" clears both lists first. For example, a first page of 10 stories gives 10
        // rows, and a second page of 10 then makes 20.
        if (count == "1") {
            objects.clear()
            newsList.clear()
        }
        // Only the first response object's articleList is used. Empty data or a null list adds
        // nothing, though the adapter is still notified.
        data.firstOrNull()?.articleList?.let {
            objects.addAll(it)
            newsList.addAll(it)
        }
        adapter?.notifyDataSetChanged()
    }

    /** The ticker shows the flash news' titles while the feed says to show them. */
    fun parseMarque(response: FlashnewsResponse) {
        // Null titles are dropped, so titles A, null and B show as "A  |  B".
        val titles = response.newsList?.mapNotNull { it.title }.orEmpty()
        marqueeText?.text = titles.joinToString("  |  ")
        // The ticker shows only when showFlashNews equals "true" ignoring case and at least one
        // title is left; a null flag hides it.
        marqueeText?.visible(response.showFlashNews.equals("true", true) && titles.isNotEmpty())
    }

    companion object {
        private const val NUM = "num"
        private const val CHANNEL_CLICKED = "channel_clicked"
        private const val TYPE = "topnewsinviewpagereng"

        /**
         * Values go into the arguments bundle rather than fields, because the system keeps a
         * fragment's arguments when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(num: Int, pos: Int, channelClicked: String?, noificationMsg: String?, pid: String?,
                        noificationTitle: String?, channelTitle: String?, channelTitle1: String?): TopNewsPageInViewPagerEng {
            val fragment = TopNewsPageInViewPagerEng()
            val args = Bundle()
            args.putInt(NUM, num)
            args.putInt("pos", pos)
            args.putString(CHANNEL_CLICKED, channelClicked)
            args.putString("noificationMsg", noificationMsg)
            args.putString("pid", pid)
            args.putString("noificationTitle", noificationTitle)
            args.putString("channelTitle", channelTitle)
            args.putString("channelTitle1", channelTitle1)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Constructor values live in plain properties. onSaveInstanceState writes them out, and onCreate
 * reads them back after the system recreates the fragment through the no-argument constructor.
 * onCreateView builds the view model and an adapter over mlist, onViewCreated starts getDatas in
 * the view's lifecycle scope, and a tapped row opens a pager over the whole list.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.TopicsListingViewModel
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article
import kotlinx.coroutines.launch

/**
 * A topic's stories (the topic feed at url, as the in-article link, the tag cloud or the showcase
 * pager hands it on); a story opens the English article pager over the list. getDatas loads it.
 */
class TopicsListingFragment(var url: String?, var isFromWebview: Boolean, var title: String?, var isFromShowcase: Boolean) : Fragment() {
    /**
     * The system recreates fragments with a no-argument constructor. This one starts empty, and
     * onCreate then restores the saved values.
     */
    constructor() : this(null, false, null, false)

    /**
     * Paging state starts at page 1, with one known page and loading not stopped.
     */
    var totalPageInt = 1
    var count = 1
    var stopLoading = false
    /**
     * The adapter is given this same list instance.
     */
    var mlist: ArrayList<Article>? = ArrayList()
    var adapter: TopicListingAdapter? = null
    private var viewModel: TopicsListingViewModel? = null

    /**
     * Returns null until onCreateView has run.
     */
    fun getViewModel(): TopicsListingViewModel? = viewModel

    /** The feed address that getDatas asks for. */
    fun splitUrl(): String? = url

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has saved state; a fresh one keeps its constructor values.
        savedInstanceState?.let {
            url = it.getString("url")
            isFromWebview = it.getBoolean("isFromWebview")
            title = it.getString("title")
            isFromShowcase = it.getBoolean("isFromShowcase")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putBoolean("isFromWebview", isFromWebview)
        outState.putString("title", title)
        outState.putBoolean("isFromShowcase", isFromShowcase)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_topics_listing_eng, container, false)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(TopicsListingViewModel::class.java)
        adapter = TopicListingAdapter(mlist!!) { _, position -> openArticle(position) }
        val list = root.findViewById<RecyclerView>(R.id.topicsList)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getDatas starts after the view exists and is cancelled along with it.
        viewLifecycleOwner.lifecycleScope.launch { getDatas() }
    }

    private fun openArticle(position: Int) {
        val items = ArrayList<ArticleItem>()
        // Each story maps to one ArticleItem in list order, so the tapped row's position is also
        // the pager's index: the third row, position 2, opens items[2]. Only title, URL, thumbnail
        // and hybrid content are copied; the other fields stay null.
        for (article in mlist.orEmpty()) {
            val item = ArticleItem()
            item.title = article.title
            item.articleUrl = article.articleUrl
            item.thumbnail = article.thumbnail
            item.hybridContent = article.hybridContent
            items.add(item)
        }
        val intent = Intent(activity, ArticleDetailRevampViewPager::class.java)
        intent.putParcelableArrayListExtra(ArticleDetailRevampViewPager.ARTICLELIST, items)
        intent.putExtra("position", position)
        startActivity(intent)
    }
}

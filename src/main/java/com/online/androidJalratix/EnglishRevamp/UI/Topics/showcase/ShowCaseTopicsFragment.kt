/*
 * The id and position given to the constructor are saved in onSaveInstanceState and restored in
 * onCreate, because the system rebuilds the fragment through the empty constructor. onCreateView
 * observes the showcase listing for the id. On each success it sets a new adapter over the first
 * result's articles.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics.showcase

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
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.ShowcaseViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.ShowCasePageDetailListViewpagerEngActivity
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.showcase.adapter.ShowCaseMainAdapter
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.R
import kotlinx.coroutines.launch

/**
 * The English showcase page of a channel (SectionAdapterEnglish's showcase type): one row a topic
 * with its articles; a topic's "view all" opens the showcase pager at that topic.
 */
class ShowCaseTopicsFragment(private var id: String?, private var pos: Int) : Fragment() {
    /**
     * Used when the system recreates the fragment; onCreate then restores id and pos.
     */
    constructor() : this(null, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            id = it.getString("id")
            pos = it.getInt("pos")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("id", id)
        outState.putInt("pos", pos)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root is itself the RecyclerView, so it is cast and returned as the
        // fragment's view.
        val list = inflater.inflate(R.layout.show_case_topics_eng, container, false) as RecyclerView
        list.layoutManager = LinearLayoutManager(activity)
        val viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
            .get(ShowcaseViewModel::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            // Observing with the view's lifecycle owner stops updates once the view is destroyed.
            viewModel.getShowCaseListing(id ?: "").observe(viewLifecycleOwner) { resource ->
                val item = resource.data?.firstOrNull()
                // Loading and error states, or a success with no data, leave the list as it is;
                // only the first element of the data is ever shown.
                if (resource.status == Status.SUCCESS && item != null) {
                    list.adapter = ShowCaseMainAdapter(item.article, activity) { position ->
                        val intent = Intent(activity, ShowCasePageDetailListViewpagerEngActivity::class.java)
                        intent.putExtra("clickedPosition", position)
                        // The whole item goes into the intent as an extra, so its type must be
                        // Parcelable or Serializable.
                        intent.putExtra("item", item)
                        startActivity(intent)
                    }
                }
            }
        }
        return list
    }
}

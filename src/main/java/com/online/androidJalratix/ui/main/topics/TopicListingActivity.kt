/*
 * Shows a topic listing screen: it reads a title, a URL and a web-view flag from the launching
 * intent, shows the title in the toolbar, and inflates the topics navigation graph at runtime so
 * the URL and flag reach the graph as argument defaults. onCreate must inflate the binding before
 * setupToolbar and getIntentData run, since both read views from it.
 */
package com.online.androidJalratix.ui.main.topics

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityTopicListingBinding
import com.online.androidJalratix.listeners.MainEventListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopicListingActivity : Hilt_TopicListingActivity(), MainEventListener {
    /**
     * Assigned at the start of onCreate; reading it earlier throws.
     */
    lateinit var binding: ActivityTopicListingBinding

    private var title: String ?=null
    private var url: String?=null
    /**
     * Stays false unless the intent carries the is_from_webView extra.
     */
    private var isFromWebview:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Runs after setContentView because it looks up nav_host_fragment in the inflated layout.
        getIntentData()
    }

    private fun setupToolbar(){
        setSupportActionBar(binding.toolbar.toolbar)
        // The built-in title is hidden because the toolbar's channel TextView shows the title
        // instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowHomeEnabled(true);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow acts as back, but the result still comes from super rather than true.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getIntentData(){
        // Each extra is read only when present, so missing extras leave the fields at null or
        // false.
        if (intent.hasExtra("title")){
            title = intent.getStringExtra("title")
        }

        if (intent.hasExtra("url")){
             url = intent.getStringExtra("url")
        }

        if (intent.hasExtra("is_from_webView")){
            isFromWebview= intent.getBooleanExtra("is_from_webView",false)
        }



        title?.let {
            binding.toolbar.channel.text = it
        }

        // The cast throws if the fragment with this id is not a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.xml.nav_topics)

        //addArgument defaultValue also help with optional argument
        graph.addArgument(
            "param1", NavArgument.Builder().setDefaultValue("").build()
        )
        // The URL may be null, so the argument must be nullable or building it fails.
        graph.addArgument(
            "param4", NavArgument.Builder().setDefaultValue(url).setIsNullable(true).build()
        ) //Url
        graph.addArgument(
            "param2", NavArgument.Builder().setDefaultValue(isFromWebview).build()
        ) //Is From WebView
        graph.addArgument(
            "param3", NavArgument.Builder().setDefaultValue(false).build()
        )
        // The graph is set only after all arguments are added, so the start destination sees these
        // defaults.
        navController.graph = graph

    }

    /**
     * Scroll requests are ignored on this screen.
     */
    override fun onViewPagerScroll(canScroll: Boolean) {

    }


}

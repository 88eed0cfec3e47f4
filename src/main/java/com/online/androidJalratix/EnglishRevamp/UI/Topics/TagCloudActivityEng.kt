/*
 * Shows a fullscreen tag cloud, built either from a tag list passed in the intent under "tags" or
 * from a tag API request for the intent's "url". The API result comes back on the app's event bus.
 * The activity listens to that bus only between onResume and onPause, so success and error
 * messages are handled only while it is in the foreground. Tags from either source are appended to
 * the tags field, and up to 30 of them are drawn by a TagCloudView sized to the screen. Clicking a
 * tag sends a tracking event, looks up the tag's path by its id, finishes this screen and opens
 * TopicsListingActivity with that path and the tag name.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.A4TActivity
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.ArticleMainObject
import com.online.AndroidJalratix.beans.TagBean
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.online.androidJalratix.ui.customview.tagCloud.Tag
import com.online.AndroidJalratix.view.TagCloudView
import com.online.AndroidJalratix.volleyextensions.TagErrorMessage
import com.online.AndroidJalratix.volleyextensions.TagSuccessMessage
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference
import java.util.ArrayList

class TagCloudActivityEng : A4TActivity(), TagCloudView.onTagClickListener, View.OnClickListener {

    private var activityWeakReference: WeakReference<Activity>? = null
    private var contextWeakReference: WeakReference<Context>? = null
    private var mTagCloudView: TagCloudView? = null
    var progressBar: ProgressBar? = null
    var container: LinearLayout? = null
    private var articleType: String? = null
    private var title: String? = null
    private var isFromSection = false
    var loadPageUrl: String? = null
    /**
     * Both the intent path and getTagMessage append to this list, and nothing clears it. If
     * several entries share an id, the last match wins in onTagClick.
     */
    var tags: MutableList<TagBean>? = ArrayList()
    var tagArray: ArrayList<String>? = null
    /**
     * Screen size in pixels, filled in onCreate and handed to TagCloudView as its drawing area.
     */
    var height = 0
    var width = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag lives in the companion object, so Logger gets one AndroidLogAdapter per process
        // however many times this activity is created.
        if (!logAdapterAdded) {
            Logger.addLogAdapter(AndroidLogAdapter())
            logAdapterAdded = true
        }
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        contextWeakReference = WeakReference(applicationContext)
        activityWeakReference = WeakReference(this)
        setContentView(R.layout.tag_cloud_activity)
        findViewById<ImageButton>(R.id.backbutton).setOnClickListener(this)
        container = findViewById(R.id.container)
        progressBar = findViewById(R.id.progress_bar)
        progressBar?.visibility = View.GONE
        val titleHead = findViewById<TextView>(R.id.title_head)
        titleHead.typeface = com.online.AndroidJalratix.FontCache.get("fonts/pt_serif_web_regular.ttf", this)
        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        height = displayMetrics.heightPixels
        width = displayMetrics.widthPixels

        val callingIntent = intent
        if (callingIntent != null) {
            isFromSection = callingIntent.getBooleanExtra(FROM_SECTION, false)
            // A "url" extra takes precedence and "tags" is then ignored. If "url" is present but
            // holds null, nothing loads and no cloud appears.
            if (callingIntent.hasExtra("url")) {
                loadPageUrl = callingIntent.getStringExtra("url")
                if (loadPageUrl != null) {
                    loadPage(loadPageUrl!!)
                }
            } else {
                if (callingIntent.hasExtra("tags")) {
                    // On this path title, articleType and loadPageUrl are still null when the view
                    // event is tracked.
                    trackViewedTag()
                    val tag: ArrayList<TagBean>? =
                        callingIntent.getSerializableExtra("tags") as ArrayList<TagBean>?

                    println("Topics listing tags "+Gson().toJson(tag))
                    // Fills the field that onTagClick searches for a tag's path.
                    tag?.forEach {
                        tags?.add(it)
                    }
                    if (!tags.isNullOrEmpty()) Logger.d(tags!![0].tagPath)
                    if (tag != null) {
                        createTag(tag)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        MMApp.getBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        MMApp.getBus().unregister(this)
    }

    private fun loadPage(loadPageUrl: String) {
        // The spinner stays visible until getTagMessage or getTagError hides it.
        progressBar!!.visibility = View.VISIBLE
        MMApp.get().callTagApi(loadPageUrl)
    }

    @Subscribe
    fun getTagMessage(results: TagSuccessMessage<Array<ArticleMainObject>>?) {
        progressBar!!.visibility = View.GONE
        // Any response whose class simple name differs from that of an ArticleMainObject array is
        // ignored, though the spinner is still hidden.
        if (results != null && results.mResponse.javaClass.simpleName == Array<ArticleMainObject>::class.java.simpleName) {
            val response = results.mResponse
            if (response != null && response.isNotEmpty()) {
                // Only the first element's articles supply the title and tags.
                val articles = response [0].articles
                title = articles!!.title
                articleType = if (isFromSection) "section" else "article"
                trackViewedTag()
                articles.tags?.let { tags?.addAll(it) }
                createTag(articles.tags)
            }
        }
    }

    @Subscribe
    fun getTagError(requestFailed: TagErrorMessage?) {
        progressBar!!.visibility = View.GONE
        Toast.makeText(contextWeakReference!!.get(), "No tag available", Toast.LENGTH_SHORT).show()
    }

    fun createTag(tag: ArrayList<TagBean>?) {
        // Callers must pass a non-null list. An empty list adds no view.
        if (!tag!!.isEmpty()) {
            Logger.d("path", tag[0].tagPath)
            val tags: MutableList<Tag> = ArrayList()
            var i = 0
            var tag1: Tag
            // Only the first 30 tags go into the cloud
            for (tagBean in tag) {
                // The counter rises before the check, so the 31st element triggers the break. A
                // list of 45 tags yields 30 cloud entries.
                i++
                if(i>30)
                {
                    break
                }

                // Html.fromHtml decodes entities, so a stored "A &amp; B" is shown as "A & B".
                val tagName = Html.fromHtml(tagBean.tagName).toString()
                val tagId = Html.fromHtml(tagBean.tagId).toString()
                tag1 = Tag(tagName, tagId)
                tags.add(tag1)
            }
            // The view is built with the application context held in the weak reference, and each
            // call adds another view to the container.
            mTagCloudView = TagCloudView(contextWeakReference!!.get(), width, height, tags)
            mTagCloudView!!.requestFocus()
            mTagCloudView!!.isFocusableInTouchMode = true
            mTagCloudView!!.setOnTagClickListener(this)
            container!!.addView(mTagCloudView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mTagCloudView != null) {
            // removeCallBack is called before the view reference is dropped.
            mTagCloudView!!.removeCallBack()
        }
        mTagCloudView = null
        tagArray = null
        loadPageUrl = null
        progressBar = null
        container = null
        activityWeakReference = null
        contextWeakReference = null
    }

    override fun onTagClick(tagId: String, tagName: String) {
        Logger.d(tagId)
        var screenName:String?=MMApp.get().parentChannelName
        val homeScreeName:String?=MMApp.get().homeChannelName
        var sectionName:String?=MMApp.get().subsectionTitlelName
        // When the parent channel equals the home channel, the subsection title is reported as the
        // screen and the section is cleared. For example, parent "Home", home "Home" and
        // subsection "Sports" give screen "Sports" and section null.
        if(screenName!=null&& homeScreeName!=null) {
            if (screenName == homeScreeName) {
                screenName = sectionName
                sectionName = null
            }
        }

        TrackerEvents.trackTagCloudClicked(
                Tracker.instance(),this,
                articleType,
                title,
                tagName, homeScreeName,
                screenName,
                sectionName,
                loadPageUrl)

        var tagpath: String? = null

        // Ids are compared ignoring case. If no entry matches, tagpath stays null and the next
        // screen receives a null "url".
        if (tags != null) {
            tags!!.forEach {
                println("Topics listing title ${it.tagPath}")
                if (it.tagId.equals(tagId, true)) {
                    Logger.d(tagId)
                    Logger.d("tagpath", it.tagPath)
                    tagpath = it.tagPath
                    Logger.d(it.tagPath)
                }
            }
        }

        val intent  = Intent(activityWeakReference!!.get(),TopicsListingActivity::class.java)
        intent.putExtra("url",tagpath)
        intent.putExtra("title",tagName)
        println("Topics listing title $tagpath")
        // finish does not end this method, so startActivity still runs and the listing replaces
        // this screen instead of stacking above it.
        activityWeakReference!!.get()!!.finish()
        startActivity(intent)

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.backbutton -> onBackPressed()
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate; it chooses "section" or "article" as the tracked type
         * once API results arrive.
         */
        const val FROM_SECTION = "from_section"
        private var logAdapterAdded = false
    }

    private fun trackViewedTag() {
        var screenName:String?=MMApp.get().parentChannelName
        val homeScreeName:String?=MMApp.get().homeChannelName
        var sectionName:String?=MMApp.get().subsectionTitlelName
        if(screenName!=null&& homeScreeName!=null) {
            if (screenName == homeScreeName) {
                screenName = sectionName
                sectionName = null
            }
        }
        TrackerEvents.trackTagCloudViewed(Tracker.instance(), this,
                articleType,
                title,
                loadPageUrl,
                homeScreeName,
                screenName,
                sectionName)
    }
}

/*
 * Shows a swipeable pager of article detail pages built from a list of ArticleItem, and keeps a
 * comment count in the toolbar matched to the visible page. The list comes from the intent extra
 * or, when absent, from the list held on MMApp. onCreate reads the night-mode preference and the
 * start position, getSession builds the adapter and wires the buttons, getListener_2 attaches two
 * page-change listeners, and loadDatas then fetches the count for the first page. loadComments
 * sends a tagged Volley request whose listeners write the count view, and the fields articleUrl
 * and encodedtitle hold the last article used so onResume can repeat the request. The tag, share
 * and comment actions all reach the live page through the adapter's registered-fragment map, cast
 * to DetailFragmentRevamp.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.gson.Gson
import com.renvofen.English.UI.GetDataForLibrary
import com.online.AndroidJalratix.CommentActivity
import com.online.AndroidJalratix.Constants
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TagCloudActivityEng
import com.online.AndroidJalratix.EnglishRevamp.Utils.OnSingleClickListener
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MySingletonSSO
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.Util.CustomJsonRequest
import com.online.AndroidJalratix.Util.Utils
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder

import org.json.JSONException
import org.json.JSONObject

class ArticleDetailRevampViewPager : AppCompatActivity() {

    /**
     * Set first in onCreate, before anything reads it; it supplies the context for preferences,
     * intents and toasts.
     */
    lateinit var contextWeakReference: WeakReference<ArticleDetailRevampViewPager>
    var listener: GetDataForLibrary? = null
    var mlist: ArrayList<ArticleItem>? = null
    private var mActionBarToolbar: Toolbar? = null
    var adapter: ViewPagerAdapter? = null
    private var commentProgressbar: ProgressBar? = null
    var mTracker: Tracker? = null
    private var appSettings: SharedPreferences? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Read from the "nightmode_enable" preference and passed unchanged to every page fragment the
     * adapter creates.
     */
    private var isNightModeEnabled : Boolean? = false
    /**
     * Written by loadDatas and the scroll-state listener; onResume repeats the count request only
     * when this and encodedtitle are both non-empty.
     */
    private var articleUrl :String?=""
    private var encodedtitle :String? =""
    /**
     * Set in getSession from the count view before any response changes it, so a short count can
     * return the view to its layout size.
     */
    private var commentTextSizePx: Float = 0f


    /**
     * Start page index; it stays 0 unless the intent carries "position".
     */
    var pos: Int = 0
    val url: String = ""

    companion object {
        var ARTICLELIST: String = "articlelist"
        val HOMESECTION = "homesection"
        val FROMHOME = "fromhome"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.english_activity_article_detail_revamp)
        contextWeakReference = WeakReference(this@ArticleDetailRevampViewPager)
        var application = MMApp.get()
        mTracker = application.defaultTracker
        Logger.clearLogAdapters()
        Logger.addLogAdapter(AndroidLogAdapter())
        appSettings = contextWeakReference.get()?.getSharedPreferences(
            "channel_settings",
            Context.MODE_PRIVATE
        )
        isNightModeEnabled = appSettings?.getBoolean("nightmode_enable", false)

        // An intent list replaces the app-wide list, so a later launch without the extra falls
        // back to the else branch and reuses it.
        if (intent.hasExtra(ARTICLELIST)) {
            mlist = intent.getParcelableArrayListExtra<ArticleItem>(ARTICLELIST) as ArrayList<ArticleItem>
            Log.e("log",mlist.toString())
            System.out.println("Sam Roe fav pos " + mlist?.get(intent.getIntExtra("position", 0))?.hybridContent)

            System.out.println("mlist " + Gson().toJson(mlist))
            //update the arraylist
            MMApp.get().articleLists.clear()
            MMApp.get().articleLists = mlist

        } else
            mlist = MMApp.get().articleLists

        if (intent.hasExtra("position")) {
            pos = intent.getIntExtra("position", 0)
            System.out.println("Sam Roe fav posit " + mlist?.size)
        }


        // Order matters: getSession creates commentProgressbar and the adapter, which loadComments
        // and the listeners need. setCurrentItem runs before any listener is attached, so the
        // start page fires no callback and loadDatas(pos) has to load its count explicitly.
        getSession()
        getListener_2()
        val mPager = findViewById<ViewPager>(R.id.pager)
        // Keeps one page on each side alive, so the adapter's registered map holds at most the
        // current page and its two neighbours.
        mPager.setOffscreenPageLimit(1)


        loadDatas(pos)

        val backButton = findViewById<ImageView>(R.id.back)
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

    }

    private fun getListener_2() {
        // First listener: a newly selected page reloads the count and advances the interstitial
        // counter. Every scroll-state change (dragging, settling, idle) also reloads the count for
        // the pager's current item.
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                System.out.println("onPageScrolled")
            }

            override fun onPageSelected(position: Int) {
                System.out.println("onPageSelected")

                loadDatas(position)

                // When the flag is 1, every fourth selection shows an interstitial. For example,
                // the counter goes from 3 to 4, 4 % 4 == 0, and the ad is shown. The counter is
                // held on MMApp, so it carries over between activity instances.
                if (MMApp.get().showDetailsInterstitial == 1) {
                    MMApp.pageScrolled += 1
                    if (MMApp.pageScrolled % 4 == 0) MMApp.get().showInterstitialAdv()
                }
                Log.e("admob", "articledetail page page selcted" + MMApp.pageScrolled)
            }

            override fun onPageScrollStateChanged(state: Int) {

                System.out.println("onPageScrollStateChanged$state");

                // Reads currentItem rather than a position argument. The !! throws if mlist has
                // been cleared.
                val item = mlist?.get(findViewById<ViewPager>(R.id.pager).currentItem)!!

                articleUrl = item.articleUrl
                val title = item.title
                System.out.println("onResume loadComments $articleUrl$title");

                // When the title is null, the previous page's hash stays in the field.
                if(title!=null)
                encodedtitle =Utils.getHash(title)


                val bundle = Bundle()
                bundle.putString("articleDetail", item.title)
                    // Each call cancels the earlier tagged request, so of the several loads one
                    // swipe triggers, only the last one's response reaches the view.
                    loadComments(articleUrl,encodedtitle)


            }

        })

        // Second listener: for each selected page it sends an analytics event and a Firebase
        // "articleDetail" event, then loads the count again. Because loadComments cancels by tag,
        // this later call supersedes the one from the first listener.
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                val item = mlist?.get(position)!!
                val articleUrl = item.articleUrl
                val title = item.title
                // This local shadows the field, and a null title gives "" here. loadComments only
                // uses this value when the URL has no slash.
                val encodedtitle = if (title != null) {
                    Utils.getHash(title)
                } else
                    ""
                // Build and send an Event.
                mTracker?.send(
                    HitBuilders.EventBuilder().setCategory(item.title)
                        .setAction("promoStories Reading").build()
                )
                val bundle = Bundle()
                bundle.putString("articleDetail", item.title)
                MMApp.getFirebaseAnalytics().logEvent("articleDetail", bundle)

                loadComments(articleUrl,encodedtitle)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }



        }
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(pageChangeListener!!)
    }

    /**
     * Stores the page's URL and title hash in the fields that onResume reuses, then requests the
     * count. It throws if mlist is null or position is out of range.
     */
    private fun loadDatas(position: Int) {
        val item = mlist?.get(position)!!

         articleUrl = item.articleUrl
        val title = item.title
        System.out.println("onResume loadComments $articleUrl$title");

        if (title != null)
            encodedtitle = Utils.getHash(title)

        val bundle = Bundle()
        bundle.putString("articleDetail", item.title)
        loadComments(articleUrl,encodedtitle)


    }

    fun setDataForLibrary(listener: GetDataForLibrary) {
        this.listener = listener
    }

    /**
     * Opens the tag screen with the current page's tags, or shows "No tags available" when there
     * are none. Any exception, including a page missing from the registered map, is caught and its
     * message shown as a toast.
     */
    private fun openTagActivity() {
        try
        {
            val detailNewsFragment  = adapter?.getRegisteredFragment(findViewById<ViewPager>(R.id.pager).currentItem) as DetailFragmentRevamp

            val tags= detailNewsFragment.getTagArray()


            if (tags != null && tags.isNotEmpty()) {
                System.out.println("openTagActivity " + Gson().toJson(tags))
                if (tags.size > 0) {
                    val intent = Intent(contextWeakReference.get(), TagCloudActivityEng::class.java)
                    // The tag list travels as a Serializable extra under "tags".
                    intent.putExtra("tags", tags as Serializable)
                    startActivity(intent)
                } else {
                    System.out.println("openTagActivity else 0 ")
                    Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show()
                }
            } else {
                System.out.println("openTagActivity else ")
                Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            System.out.println("openTagActivity else " + e.message)
            Toast.makeText(contextWeakReference.get(), e.message, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            System.out.println("openTagActivity else " + e.message)
            Toast.makeText(contextWeakReference.get(), e.message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Builds the adapter, binds it and selects pos, then wires the tag, share and comment
     * controls. If mlist is null, the adapter stays null and the pager gets no adapter.
     */
    private fun getSession() {
        mActionBarToolbar = findViewById(com.renvofen.election.R.id.toolbar)
        supportActionBar
        // The progress bar sits inside the toolbar. loadComments dereferences it with !!, so it
        // must be found here.
        commentProgressbar = mActionBarToolbar?.findViewById(R.id.progressbarToolbar)

        adapter = mlist?.let {
            ViewPagerAdapter(
                it,
                supportFragmentManager
            )
        }

        findViewById<ViewPager>(R.id.pager).setAdapter(adapter)
        findViewById<ViewPager>(R.id.pager).setCurrentItem(pos)


        val imageButton = findViewById<ImageButton>(R.id.tagButton)
        imageButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openTagActivity()
            }
        })

        val shareButton: ImageButton? = findViewById(R.id.shareButton)
        shareButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (adapter != null) {
                    // The fragment's share string is used only when it is non-empty and the
                    // activity is not finishing.
                    val detailNewsFragment  = adapter?.getRegisteredFragment(findViewById<ViewPager>(R.id.pager).currentItem) as DetailFragmentRevamp
                    Log.e("detail", detailNewsFragment.toString())
                    val newsUrl = detailNewsFragment.getNewsShare()
                    Logger.d(newsUrl)
                    if (newsUrl != null && newsUrl != "" && !this@ArticleDetailRevampViewPager.isFinishing()) {
                        openShareDialog(newsUrl)
                    }
                }
            }
        })

        val commentButton: ImageButton? = findViewById(R.id.commentCountImage)
        commentButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openComment()
            }
        })

        val commentCount: TextView = findViewById(R.id.commentCount)
        commentTextSizePx = commentCount.textSize
        commentCount.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openComment()
            }
        })


        // The comment icon, the count text and this container all open the same comment screen.
        val commentContainerButton: RelativeLayout = this.findViewById(R.id.commentContainer)
        commentContainerButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openComment()
            }
        })

    }


    /**
     * Expects a string split by "<>": element 0 goes into the body, and element 1 becomes the
     * subject with dots turned into spaces. For example, "A<>Big.News" gives the subject "Big
     * News". With fewer than two parts nothing is shared.
     */
    private fun openShareDialog(newsUrl: String?) {
        try {
            if (newsUrl != null && newsUrl != "") {
                val shareText: Array<String> = newsUrl.split("<>".toRegex()).toTypedArray()
                Logger.d(shareText)
                if (shareText.size > 1) {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    var shareSubject: String? = shareText[1]
                    shareSubject = shareSubject?.replace("\\.".toRegex(), " ")

                    // The subject prefix depends on the language value held by MMApp.
                    if( MMApp.get().lang == "cy")
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "NewsOnline: $shareSubject")
                    else
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OnNews: $shareSubject")

                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT, shareSubject + '\n' + shareText[0] + Constants.VIAMANORAMA + '\n' + Constants.MOBILEMANORAMA
                    )

                    sendIntent.type = "text/plain"
                    startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.shareto)))
                    // After the chooser starts, author, share URL and title are read from the page
                    // for share tracking. The author lookup has its own try, so a missing author
                    // list still tracks, with a null author.
                    val detailNewsFragment  = adapter?.getRegisteredFragment(findViewById<ViewPager>(R.id.pager).currentItem) as DetailFragmentRevamp

                    var authorName: String? = null
                    try {
                        authorName =  detailNewsFragment.getmArticleDetail()?.getAuthordetails()?.get(0)?.getAuthorname()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val shareUrl: String? =  detailNewsFragment.getmArticleDetail()?.getShareUrl()
                    val articleId: String? =  detailNewsFragment.getmArticleDetail()?.getTitle()

                    TrackerEvents.trackSharedArticle(
                        com.renvofen.lens.Tracker.instance(),
                        this@ArticleDetailRevampViewPager,
                        MMApp.get().parentChannelName,
                        MMApp.get().subsectionTitlelName,
                        authorName,
                        shareUrl,
                        articleId
                    )

                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Takes the article detail from the current page and falls back to MMApp's
     * articleDetailResponse when its title is empty. It opens comments only when image is
     * non-empty. A null headline, lastModified, articleUrl field or shareUrl makes a !! throw,
     * which the catch swallows, so the tap does nothing.
     */
    private fun openComment() {
        try {


            val detailNewsFragment  = adapter?.getRegisteredFragment(findViewById<ViewPager>(R.id.pager).currentItem) as DetailFragmentRevamp

            var articleDetail = detailNewsFragment.getmArticleDetail()
            System.out.println("detailNewsFragment.getmArticleDetail() articleDetail2 " + Gson().toJson(articleDetail))

            if (articleDetail?.getTitle().isNullOrEmpty()) {
                articleDetail = MMApp.get().articleDetailResponse
            }
            System.out.println("detailNewsFragment.getmArticleDetail() articleDetail " + Gson().toJson(detailNewsFragment.getmArticleDetail()))

            val headLine = articleDetail?.getTitle()
            articleDetail?.getAuthordetails()
            // Picks the first non-blank of image, thumbnail and imgWeb.
            var imageDisplay = if (!articleDetail?.image.isNullOrBlank()) articleDetail?.image else if (!articleDetail?.thumbnail.isNullOrBlank()) articleDetail?.thumbnail else articleDetail?.imgWeb
            val lastupdated =
                    articleDetail?.lastModified
            val newsUrl =  articleDetail?.shareUrl
            articleDetail?.shareUrl
            if (!articleDetail?.image.isNullOrEmpty()) {
                System.out.println("detailNewsFragment.getmArticleDetail() " + imageDisplay)
                val authorName = articleDetail?.getAuthordetails()?.getOrNull(0)?.getAuthorname() ?: ""
                // articleUrl here is the activity field set by the last count load, not a value
                // from the article detail.
                doComment(headLine!!, imageDisplay!!, lastupdated!!, articleUrl!!, authorName, newsUrl!!)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Packs the article fields into the comment screen's intent, always with allowComment "Y" and
     * openDialog false.
     */
    private fun doComment(
        newsHeadline: String?,
        newsImage: String,
        newsTime: String,
        newsUrl: String,
        newsAuthor: String,
        shareUrl: String
    ) {
        val intent = Intent(this, CommentActivity::class.java)
        if (newsHeadline != null)
            intent.putExtra("titleText", newsHeadline)
        intent.putExtra("imageDisplay", newsImage)
        intent.putExtra("lastmodified", newsTime)
        intent.putExtra("author", newsAuthor)
        intent.putExtra("allowComment", "Y")
        intent.putExtra("articleUrl", newsUrl)
        intent.putExtra("shareUrl", shareUrl)
        try {
            val base64Url = getBase64(newsUrl)
            // The identifier is the hash of the last "/" segment; for "a/b/c" that is the hash of
            // "c". With no slash, the headline is used instead.
            val parts: Array<String> = newsUrl.split("/".toRegex()).toTypedArray()
            val encodedtitle = if (parts.size > 1) {
                val lastPathSegement = parts[parts.size - 1]
                Utils.getHash(lastPathSegement)
            } else {
                newsHeadline
            }
            intent.putExtra("encodedtitle", encodedtitle)
            intent.putExtra("news_url", base64Url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        intent.putExtra("openDialog", false)
        startActivity(intent)
    }

    /**
     * Encodes the UTF-8 bytes with NO_WRAP, so no newline is appended. For example, "ab" becomes
     * "YWI=".
     */
    private fun getBase64(newsH: String?): String {
        val newsHBytes = try {
            newsH?.toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
        val base64String = Base64.encodeToString(newsHBytes, Base64.NO_WRAP)
        return base64String
    }

    /**
     * Pager adapter that records live fragments by position. It adds them in instantiateItem and
     * drops them in destroyItem, so getRegisteredFragment returns null for pages not currently
     * created. With page 5 showing and an offscreen limit of 1, only 4, 5 and 6 are present.
     */
    inner class ViewPagerAdapter : FragmentStatePagerAdapter {
        val list: List<ArticleItem>
        private val registeredFragments: SparseArray<Fragment>? = SparseArray()


        constructor(list: List<ArticleItem>, fm: FragmentManager) : super(
            fm,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            this.list = list
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {


            val fragment =
                super.instantiateItem(container, position) as Fragment
            registeredFragments?.put(position, fragment)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            registeredFragments?.remove(position)
            super.destroyItem(container, position, `object`)
        }

        fun getRegisteredFragment(position: Int): Fragment? {
            return registeredFragments?.get(position)
        }

        override fun getCount(): Int {
            return if (list.isEmpty()) 0 else list.size
        }

        /**
         * Each page gets its own item, the next item, the list size, its position and the
         * night-mode flag. On the last page get(position+1) throws, the catch leaves the next item
         * null.
         */
        override fun getItem(position: Int): Fragment {

            var item: ArticleItem?=null
            try {
                item = list.get(position+1)
            }catch (e:Exception)
            {

            }
            return DetailFragmentRevamp(
                list.get(position),
                item,
                list.size, position,isNightModeEnabled
            )
        }


    }

    /**
     * Clears references. A later Volley success finds the progress bar null, and its !! throws
     * inside the caught try. The error listener checks for null first.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        appSettings = null
        mActionBarToolbar = null
        mTracker = null
        mlist = null
        commentProgressbar = null
    }

    /**
     * Shows the progress bar and builds the count URL. news_url carries the last-segment hash, or
     * articleCaption when the URL has no slash. identifier carries the Base64 of the URL, which is
     * URL-encoded because Base64 can contain '+', '/' and '='. The !! throws on a null URL.
     */
    private fun loadComments(newsUrl: String?, articleCaption: String?) {
        commentProgressbar!!.setVisibility(View.VISIBLE)
        val base64Url = getBase64(newsUrl)
        val parts: Array<String> = newsUrl!!.split("/".toRegex()).toTypedArray()
        val encodedtitle = if (parts.size > 1) {
            val lastPathSegement = parts[parts.size - 1]
            Utils.getHash(lastPathSegement)
        } else {
            articleCaption
        }
        val json_name =
            "https://comments.example/ccount?news_url=" + encodedtitle + "&identifier=" + URLEncoder.encode(base64Url, "UTF-8") + "&type=ARTICLE"
        val myReq = CustomJsonRequest(json_name, createMyReqSuccessListener(), createMyReqErrorListener())
        System.out.println("onResume loadComments $json_name");
        myReq.setTag("loadComments")
        // Cancelling everything tagged "loadComments" before adding keeps only the newest request
        // pending, so a stale page's count cannot overwrite the current one.
        if (MySingletonSSO.getRequestQueue() != null) {
            MySingletonSSO.getRequestQueue().cancelAll("loadComments")
        }
        MySingletonSSO.addToRequestQueue(myReq)
    }

    private fun createMyReqSuccessListener(): Response.Listener<JSONObject> {
        return object : Response.Listener<JSONObject> {
            /**
             * Hides the progress bar and writes "total_comments" into the count view. A count
             * longer than two characters, such as "128", gets size 11 in the default scaled unit.
             * A shorter one, such as "45", returns to the captured pixel size. If the key is
             * absent, the previous text stays.
             */
            override fun onResponse(response: JSONObject) {
                try {
                    System.out.println("onResume createMyReqSuccessListener${response.optString("total_comments")} " + encodedtitle);

                    commentProgressbar!!.setVisibility(View.GONE)


                    if (response.has("total_comments")) {
                        val totalComments = response.getString("total_comments")
                        if (totalComments != null) {
                            if (totalComments.length > 2) {
                                val commentCount: TextView = findViewById(R.id.commentCount)
                                commentCount.setTextSize(11F)
                            } else {
                                val commentCount: TextView = findViewById(R.id.commentCount)
                                commentCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, commentTextSizePx)
                            }
                            val commentCount: TextView = findViewById(R.id.commentCount)
                            commentCount.setText(totalComments)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {

                    e.printStackTrace()
                }

            }
        }
    }

    private fun createMyReqErrorListener(): Response.ErrorListener {
        return object : Response.ErrorListener {
            /**
             * On any request failure it hides the progress bar and shows "0", but only while the
             * activity still holds the progress bar.
             */
            override fun onErrorResponse(error: VolleyError) {
                System.out.println("onResume createMyReqErrorListener")
                if (null != commentProgressbar) {
                    commentProgressbar?.setVisibility(View.GONE)
                    val commentCount: TextView = findViewById(R.id.commentCount)
                    commentCount.setVisibility(View.VISIBLE)
                    val commentCountText: TextView = findViewById(R.id.commentCount)
                    commentCountText.setText("0")
                }
            }
        }
    }

    /**
     * Repeats the last count request, for example when returning from the comment screen. It
     * passes the stored hash as the caption, then lets MMApp check its interstitial.
     */
    override fun onResume() {
        super.onResume()
        if (!articleUrl.isNullOrEmpty() && !encodedtitle.isNullOrBlank()) {
            System.out.println("onResume $articleUrl");
            loadComments(articleUrl, encodedtitle)
        }
        MMApp.get().checkInterstitial()
    }

}

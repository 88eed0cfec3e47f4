/*
 * Adds Taboola recommendation widgets to article screens and loads their content. loadTaboolaUI
 * inflates a widget layout, wraps it in a vertical LinearLayout and appends it to the caller's
 * container, then returns the widget. The caller later passes that widget to loadTaboolaView. That
 * call fills the shared mWidgetProperties map and hands off to reloadWidget. reloadWidget applies
 * the properties, fetches content and registers callbacks only when nativePositions marks that
 * position false. Those callbacks write the load result back into nativePositions and notify
 * mLoadTaboolaListener.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.online.AndroidJalratix.R
import com.taboola.android.TaboolaWidget
import com.taboola.android.listeners.MediationEventListener
import com.taboola.android.listeners.TaboolaEventListener

open class BaseDetailActivity: AppCompatActivity() {
    /**
     * Notified from the mediation callbacks when an ad loads or fails; while null, no one is
     * notified.
     */
    var mLoadTaboolaListener: TaboolaLoadListener? = null
    /**
     * Shared by setDefaultProperties and reloadWidget; each loadTaboolaView call overwrites every
     * key, so the most recent page URL is what the next reload reads.
     */
    private val mWidgetProperties= HashMap<String, String>()

    fun setOnTaboolaLoadlistener(mListener: TaboolaLoadListener?) {
        mLoadTaboolaListener = mListener
    }

    /**
     * The returned widget is not configured yet; it shows nothing until it is passed to
     * loadTaboolaView.
     */
    protected fun loadTaboolaUI(linearContainer: LinearLayout): TaboolaWidget {

        resources

        var params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        var LinearLayout1 = LinearLayout(this)

        LinearLayout1.setOrientation(LinearLayout.VERTICAL)
        // Margins here are in pixels, so the wrapper sits 30 pixels below whatever the container
        // already holds.
        params.setMargins(0,30,0,0)
        LinearLayout1.setLayoutParams(params)

        // With a null parent the inflated root is not attached here; it is added to the wrapper on
        // the next lines instead.
        var ll_Child = LayoutInflater.from(this).inflate(R.layout.english_taboola_layout, null)

        var mTaboolaWidget =  ll_Child.findViewById<TaboolaWidget>(R.id.taboola_widget)

        LinearLayout1.addView(ll_Child)
        linearContainer.addView(LinearLayout1)

        return mTaboolaWidget
    }

    /**
     * position is a key into nativePositions, and it decides whether this call actually reloads
     * the widget.
     */
    protected fun loadTaboolaView(mView: TaboolaWidget?, position: Int, nativePositions: HashMap<Int, Boolean>?, shareUrl: String?) {
        try {
            // A null or empty shareUrl falls back to a fixed URL, so PAGE_URL_KEY and REFERRER_KEY
            // are always filled before the !! reads in reloadWidget.
            if (shareUrl != null && !shareUrl.isEmpty()){
                setDefaultProperties(shareUrl)
            }
            else setDefaultProperties("www.google.com")

            reloadWidget(mView, position, nativePositions)
        }
        catch (e: java.lang.Exception) {
        }
    }

    /**
     * Only the page URL and referrer vary per call; all other values are constants.
     */
    private fun setDefaultProperties(shareUrl: String) {
        mWidgetProperties["PUBLISHER_KEY"] = "YOUR_TABOOLA_PUBLISHER_ID"
        mWidgetProperties["MODE_KEY"] = "thumbnails-a"
        mWidgetProperties["PLACEMENT_KEY"] = "Mobile"
        mWidgetProperties["PAGE_TYPE_KEY"] = "article"
        mWidgetProperties["TARGET_TYPE_KEY"] = "mix"
        mWidgetProperties["PAGE_URL_KEY"] = shareUrl
        mWidgetProperties["REFERRER_KEY"] = shareUrl
        mWidgetProperties["ARTICLE_KEY"] = ""
        mWidgetProperties["SCROLL_ENABLED_KEY"] = "false"
        mWidgetProperties["AUTO_RESIZE_HEIGHT_KEY"] = "true"
        mWidgetProperties["ITEM_CLICK_ENABLED_KEY"] = "true"
    }

    private fun reloadWidget(
        mTaboolaWidget: TaboolaWidget?,
        position: Int,
        nativePositions: HashMap<Int, Boolean>?
    ) {
        try {
            // Reloads only when the map holds false for this position and the widget exists. For
            // example, {3=false} at position 3 reloads, while {3=true} or a missing key 3 skips.
            if (nativePositions?.get(position) != null && !nativePositions[position]!! && mTaboolaWidget != null) {
                // Reload with Props
                mTaboolaWidget.reset()
                mTaboolaWidget.setPublisher(mWidgetProperties["PUBLISHER_KEY"])
                mTaboolaWidget.setMode(mWidgetProperties["MODE_KEY"])
                mTaboolaWidget.setPlacement(mWidgetProperties["PLACEMENT_KEY"])
                mTaboolaWidget.setPageType(mWidgetProperties["PAGE_TYPE_KEY"])
                mTaboolaWidget.setPageUrl(mWidgetProperties["PAGE_URL_KEY"])
                mTaboolaWidget.setTargetType(mWidgetProperties["TARGET_TYPE_KEY"])
                // String.toBoolean gives true only for "true" in any letter case and false for
                // anything else, and null only when the key is absent.
                val scrollEnabled: Boolean? = mWidgetProperties["SCROLL_ENABLED_KEY"]?.toBoolean()
                val autoResizeHeight: Boolean? = mWidgetProperties["AUTO_RESIZE_HEIGHT_KEY"]?.toBoolean()
                val lItemClickEnabled: Boolean? = mWidgetProperties["ITEM_CLICK_ENABLED_KEY"]?.toBoolean()
                lItemClickEnabled?.let {
                    mTaboolaWidget.setItemClickEnabled(
                        it
                    )
                }

                mTaboolaWidget.setInterceptScroll(true)

                val pageUrl: HashMap<String, Any> = HashMap<String, Any>()
                // These keys are present because loadTaboolaView always calls setDefaultProperties
                // before reloadWidget.
                pageUrl["PAGE_URL_KEY"] = mWidgetProperties["PAGE_URL_KEY"]!!
                pageUrl["REFERRER_KEY"] = mWidgetProperties["REFERRER_KEY"]!!
                mTaboolaWidget.pushCommands(pageUrl)

                val extraProperty = java.util.HashMap<String, String>()
                extraProperty.put("useOnlineTemplate", "true")
                extraProperty.put("setGUEH", "false")
                mTaboolaWidget.setExtraProperties(extraProperty)

                // The fetch is issued before auto-resize, scrolling and both listeners are set on
                // the widget.
                mTaboolaWidget.fetchContent()
                Log.e("taboola", "fetching content")
                mTaboolaWidget.setAutoResizeHeight(true)
                scrollEnabled?.let { mTaboolaWidget.setScrollEnabled(it) }
                // setting taboola callback listeners
                mTaboolaWidget.setMediationEventListener(object : MediationEventListener {
                    override fun onAdLoaded() {
                        // Marking true makes later loadTaboolaView calls for this position skip
                        // the reload, while a failure writes false so a later call fetches again.
                        nativePositions[position] = true
                        mLoadTaboolaListener?.onTaboolaAdLoaded()

                    }

                    override fun onAdFailedToLoad(taboolaErrorString: String) {
                        nativePositions[position] = false
                        mLoadTaboolaListener?.onTaboolaAdFailed()
                    }

                    override fun onAdClicked() {}
                    override fun onAdClosed() {}
                    override fun onAdLeftApplication() {}
                    override fun onAdOpened() {}
                })

                // setting taboola event listeners
                mTaboolaWidget.setTaboolaEventListener(object : TaboolaEventListener {
                    // Organic items are opened in a separate screen through an implicit action
                    // intent. The method returns the negation of isOrganic, so false after opening
                    // an item here and true otherwise.
                    override fun taboolaViewItemClickHandler(s: String, isOrganic: Boolean): Boolean {
                        if (isOrganic) {

                            var mIntent: Intent = Intent("com.online.AndroidJalratix.SpecialPromoActivity")

                            mIntent.putExtra("type", "web")
                            mIntent.putExtra("url", s)
                            mIntent.putExtra("url_type", "taboola")

                            startActivity(mIntent)
                        }
                        return !isOrganic
                    }

                    override fun taboolaViewResizeHandler(taboolaWidget: TaboolaWidget, height: Int) {
                        Log.e("taboola", "taboolaViewResizeHandler" + height)
                    }
                })

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Implemented by screens that want load results, and registered through
     * setOnTaboolaLoadlistener.
     */
    public interface TaboolaLoadListener{

        public fun onTaboolaAdLoaded()
        public fun onTaboolaAdFailed()
    }

}

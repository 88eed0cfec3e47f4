package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import androidx.fragment.app.Fragment
import com.inmobi.ads.InMobiNative
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.ObituarylListViewPagerActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity
import com.online.AndroidJalratix.beans.Section
import java.lang.ref.WeakReference
import java.util.Timer
import org.json.JSONException
import org.json.JSONObject

class ShowCasePageFragmentEng : Fragment() {

    private var activityWeakReference: WeakReference<Activity>? = null
    private var myTimerTask: MyTimerTask? = null
    private var istimerstarted = false
    private var isOfflineConfigured = false
    private var isEnableOffline = false
    private var channelNameEng: String? = null
    private var dataLoaded = false
    private var articleList: ArrayList<Section>? = null
    private var mPosition = 0
    private var channelClicked: String? = null
    private var screenDpi: String? = null
    private var lang: String? = null

    private var mTitle: String? = ""
    private var mCode: String? = ""

    private var mNativeHash: ArrayList<InMobiNative>? = null
    private var timer: Timer? = null
    private var nativePositions: HashMap<Int, Boolean>? = null
    private var promoPositions: HashMap<Int, Boolean>? = null
    private var isDistrict: Boolean = false
    private var startTime = 0L
    private var categoryClicked: String? = null

    private var currentPos: Int = 0
    private var mClickedPosition = 0

    private var isPingEventSent = false
    private var appSettings: SharedPreferences? = null

    fun parsePromo(adPos: JSONObject, key: String) {

        try {
            val section = Section()
            if (adPos.has("description")) {
                val description = adPos.getString("description")
                section.description = description
            }
            if (adPos.has("adId")) {
                val adId = adPos.getString("adId")
                section.adId = adId

            }
            // "cy" selects the "url" field, and any other language selects "engUrl".
            if (lang == "cy") {
                if (adPos.has("url")) {
                    val url = adPos.getString("url")
                    section.url = url

                }
            } else {
                if (adPos.has("engUrl")) {
                    section.url = adPos.getString("engUrl")
                }
            }

            // With an "img" entry, the lookup below reads that same "img" value. Without one, it
            // reads the key named by the screen_dpi resource.
            if (adPos.has("img")) {
                screenDpi = "img"
                section.imgMob = adPos.getString("img")

            } else {
                screenDpi = resources.getString(R.string.screen_dpi)
            }

            if (adPos.has("title")) {
                val title = adPos.getString("title")
                section.title = title
            }
            if (adPos.has("eventType")) {

                if (adPos.getString("eventType") == "web") {

                    // getString throws when "addType" is missing, and the outer catch then
                    // discards the whole promo, not just this field.
                    if (adPos.getString("addType") == "banner") {
                        section.newsType = "AD"
                    } else {
                        section.newsType = "AD_NATIVE"
                    }
                    if (adPos.has("ext")) {
                        val imgUrl = adPos.getString("ext")
                        section.ext = imgUrl
                    }
                } else if (adPos.getString("eventType") == "game") {
                    // A game promo without "contestId" throws here, so the whole promo is dropped.
                    val dcontestId = adPos.getString("contestId")
                    if (adPos.getString("addType") == "banner") {
                        section.newsType = "game"
                    } else {
                        section.newsType = "game"

                    }
                    // A "live" contest overrides the "game" type set just above, whatever the
                    // addType.
                    if (adPos.has("contestType")) {
                        val contestType = adPos.getString("contestType")
                        if (contestType == "live") {
                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "live"
                            } else {
                                section.newsType = "live"

                            }
                        }
                    }
                    section.customerId = (dcontestId)

                } else if (adPos.getString("eventType") == "channel") {
                    // Malayalam ("cy") reads the mal* position keys and English reads the eng*
                    // keys. A child position makes it a "channel" promo, otherwise a "pager"
                    // promo. A missing parent position throws and drops the promo.
                    if (lang == "cy") {
                        if (adPos.has("malChildPos")) {

                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "channel"
                            } else {
                                section.newsType = "channel_NATIVE"
                            }
                            section.parentPosition = (adPos.getInt("malParentPos"))
                            section.childPosition = (adPos.getInt("malChildPos"))

                        } else {
                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "pager"
                            } else {
                                section.newsType = "pager_NATIVE"
                            }
                            section.parentPosition = (adPos.getInt("malParentPos"))
                        }


                    } else {

                        if (adPos.has("engChildPos")) {

                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "channel"
                            } else {
                                section.newsType = "channel_NATIVE"
                            }
                            section.parentPosition = (adPos.getInt("engParentPos"))
                            section.childPosition = (adPos.getInt("engChildPos"))

                        } else {
                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "pager"
                            } else {
                                section.newsType = "pager_NATIVE"
                            }
                            section.parentPosition = (adPos.getInt("engParentPos"))
                        }

                    }
                } else if (adPos.getString("eventType") == "article") {
                    if (lang == "cy") {
                        if (adPos.has("url")) {
                            val articleUrl = adPos.getString("url")
                            section.articleUrl = articleUrl
                        }
                    } else {
                        if (adPos.has("engUrl")) {

                            section.articleUrl = adPos.getString("engUrl")
                        }
                    }

                    if (adPos.getString("addType") == "banner") {
                        section.newsType = "article"
                    } else {
                        section.newsType = "article_NATIVE"
                    }

                }
            }

            // screenDpi is always set above, so this looks up either "img" or the density-specific
            // image key.
            if (adPos.has(screenDpi!!)) {
                val promoImg = adPos.getString(screenDpi!!)
                if (promoImg != null) {
                    if (promoImg != "") {
                        section.screenDpiS = promoImg
                        if (articleList != null) {
                            try {
                                // A key that is not a number throws here and is caught below, so
                                // that promo is dropped and the rest of the list is left as it
                                // was.
                                val position = Integer.parseInt(key)
                                // A promo under key "3" goes in at index 2, and only if the list
                                // already holds more than 3 items. Key "0" gives index -1 and is
                                // skipped. Each index takes at most one promo, and every insert
                                // shifts the later articles down by one.
                                if (articleList!!.size > position && !articleList!!.contains(section)) {
                                    val promoPag = position - 1
                                    if (!promoPositions!!.containsKey(promoPag) && promoPag >= 0) {
                                        articleList!!.add(promoPag, section)
                                        promoPositions!![promoPag] = true
                                    }
                                }

                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    } else {
                        val newsType = section.newsType


                        if (newsType.toLowerCase().contains("native")) {
                            section.screenDpiS = "native_image"
                            if (articleList != null) {
                                try {
                                    val position = Integer.parseInt(key)
                                    if (articleList!!.size > position && !articleList!!.contains(section)) {
                                        val promoPag = position - 1
                                        if (!promoPositions!!.containsKey(promoPag)&& promoPag >= 0) {
                                            articleList!!.add(promoPag, section)
                                            promoPositions!![promoPag] = true
                                        }
                                    }

                                } catch (e: NumberFormatException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                            }
                        }

                    }
                }
            }


        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    // Returns true when offline mode is configured and there is no connection; the retry timer is started once.
    fun checkTimer(): Boolean {

        // A new Timer and task are built on every call, but istimerstarted means only the first
        // offline call ever schedules one.
        timer = Timer()
        myTimerTask = MyTimerTask()
        // The offline flags are kept per language, so switching language reads a separate pair of
        // settings.
        if (lang == "cy") {
            isEnableOffline = appSettings!!.getBoolean("enable_offline_mal", false)
            isOfflineConfigured = appSettings!!.getBoolean("is_configured_mal", false)

        } else {
            isEnableOffline = appSettings!!.getBoolean("enable_offline_eng", false)
            isOfflineConfigured = appSettings!!.getBoolean("is_configured_eng", false)

        }

        // Only the "configured" flag and live connectivity decide the result. When it is true,
        // callers skip navigation.
        return if (isOfflineConfigured) {
            if (!MMApp.get().isInternetPresent) {
                if (!istimerstarted) {
                    istimerstarted = true
                    timer!!.schedule(myTimerTask, 1000)
                }

                true
            } else {
                false
            }
        } else
            false
    }

    internal fun callShowCaseDetailListIntent(
        title: String?,
        code: String?,
        position: Int,
        clickedPosition: Int,
        sectionNameEng: String?
    ) {
        // The parameter is copied because the district remap below changes it before it is stored
        // in the field of the same name.
        var mpostion = position
        var mClickedPosition = clickedPosition
        if (!checkTimer()) {

            if (categoryClicked == "Obituary") {
                // currentPos must be a valid index into the app's channel list, otherwise this
                // throws.
                val channel_title = MMApp.get().channels[currentPos].title
                val subarrayList = MMApp.get().channels[currentPos].sub
                // The sub-list is handed over through the app object and not the intent, so it
                // must be set before the activity starts.
                MMApp.get().tempsubList = subarrayList
                val intent = Intent(activity, ObituarylListViewPagerActivity::class.java)
                // Obituary navigation receives the raw clicked position, without the district
                // remap.
                intent.putExtra("clickedPosition", mClickedPosition)
                intent.putExtra("title", channel_title)
                activity?.startActivity(intent)
            } else if (channelClicked != null && title != null && code != null) {
                mTitle = title
                mCode = code
                mPosition = mpostion
                channelNameEng = sectionNameEng
                // District remap, with default district 3: a click at 0 becomes 3, a click at 2
                // becomes 1, a click at 3 becomes 2, and a click at 5 stays 5. Nothing changes
                // when no default is saved (0).
                if (isDistrict) {
                    val defDistictCode = appSettings!!.getInt("default_district", 0)
                    if (defDistictCode > 0) {

                        if (mClickedPosition == 0) {
                            mClickedPosition = defDistictCode
                        } else if (defDistictCode >= mClickedPosition) {
                            mClickedPosition -= 1
                        }
                    }
                }
                // The remapped value is kept on the fragment so that it is still available when
                // the article list finishes loading.
                this.mClickedPosition = mClickedPosition

                // The list key is the clicked channel followed by the section code, for example
                // channel "news" and code "12" give "news12".
                loadArticleList(channelClicked + code, false)


            }
        }
    }

    internal fun callShowCaseListIntent(title: String?, code: String?, position: Int) {
        var pos = position
        if (!checkTimer()) {

            if (categoryClicked == "Obituary") {
                val channel_title = MMApp.get().channels[currentPos].title
                val subarrayList = MMApp.get().channels[currentPos].sub
                MMApp.get().tempsubList = subarrayList
                val intent = Intent(activity, ObituarylListViewPagerActivity::class.java)
                intent.putExtra("clickedPosition", pos)
                intent.putExtra("title", channel_title)
                activity?.startActivity(intent)

            } else {
                if (channelClicked != null && title != null && code != null) {


                    val subArrayList = MMApp.get().channels[currentPos].sub
                    val channel_title = MMApp.get().channels[currentPos].title
                    val channel_name = MMApp.get().channels[currentPos].name
                    if (isDistrict) {
                        val defDistictCode = appSettings!!.getInt("default_district", 0)
                        if (defDistictCode > 0) {

                            if (pos == 0) {
                                pos = defDistictCode
                            } else if (defDistictCode >= pos) {
                                pos -= 1
                            }
                        }
                    }
                    // "Nil" marks that no sub-section title applies. callAnotherShowcasePage sets
                    // the channel name here instead.
                    MMApp.get().subsectionTitlelName = "Nil"
                    val intent = Intent(
                        activityWeakReference!!.get(),
                        ShowcasepageDetailListViewPagerActivity::class.java
                    )
                    intent.putExtra("parentCode", channelClicked)
                    intent.putExtra("title", title)
                    intent.putExtra("code", code)
                    intent.putExtra("clickedPosition", pos)
                    intent.putExtra("channel_title", channel_title)
                    intent.putExtra("channel_name", channel_name)
                    intent.putExtra("currentPosForAnother", currentPos)


                    // When the channel has no sub-list, the list from an earlier navigation is
                    // left in place.
                    if (subArrayList != null) {
                        MMApp.get().tempsubList = subArrayList
                    }

                    startActivity(intent)
                }
            }
        }
    }

    internal fun callAnotherShowcasePage(title: String?, code: String?, position: Int) {
        if (!checkTimer()) {


            if (channelClicked != null && title != null && code != null) {

                val channel_title = MMApp.get().channels[currentPos].title
                val channel_name = MMApp.get().channels[currentPos].name
                try {
                    val subArrayList = MMApp.get().channels[currentPos].sub
                    if (subArrayList != null) {
                        if (subArrayList.size > 0) {
                            val sub_title = subArrayList[position]
                                    .title
                        }
                    }

                    // This is skipped when reading a sub-section throws, for example when position
                    // is out of range, and the previous name then stays.
                    MMApp.get().subsectionTitlelName = channel_name
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The channel is read again outside the try, so a failure inside the try above
                // does not stop navigation.
                val subArrayList = MMApp.get().channels[currentPos].sub
                val intent = Intent(
                    activityWeakReference!!.get(),
                    ShowcasepageDetailListViewPagerActivity::class.java
                )
                intent.putExtra("parentCode", channelClicked)
                intent.putExtra("title", title)
                intent.putExtra("code", code)
                intent.putExtra("clickedPosition", position)
                intent.putExtra("channel_title", channel_title)
                intent.putExtra("channel_name", channel_name)
                intent.putExtra("currentPosForAnother", currentPos)
                if (subArrayList != null) {
                    MMApp.get().tempsubList = subArrayList
                }

                startActivity(intent)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Created lazily because this callback can arrive before the view is set up.
        if (mNativeHash == null) mNativeHash = ArrayList()
        if (nativePositions == null) {
            nativePositions = HashMap()
        }

        if (isVisibleToUser) {

            // Once data is loaded, ads for position 0 are reloaded after a short delay. Before
            // that, position 0 is marked unloaded and requested at once.
            if (dataLoaded) {
                loadinititalAds()
            } else {
                nativePositions!![0] = false
                loadNativeAdsVisiblehint(0)

            }
            // Visibility starts a new timing window. Hiding the page sends the ping for the time
            // it was shown.
            isPingEventSent = false
            startTime = System.currentTimeMillis()


        } else {
            sendSectionPing()
        }
    }

    fun loadinititalAds() {
        // Clearing the flag lets position 0 request a fresh native ad on each return to the page.
        nativePositions!![0] = false
        // The 100 ms delay runs loadNativeAds on the looper of the calling thread.
        Handler().postDelayed({
            loadNativeAds(0)

        }, 100)


    }


}

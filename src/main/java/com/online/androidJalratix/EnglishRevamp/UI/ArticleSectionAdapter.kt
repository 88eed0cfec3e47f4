/*
 * Feeds a RecyclerView of news rows from two parallel lists: mObjects, holding Article entries and
 * AdView banners, decides each row's view type, while mNewsArrayList supplies the item count and
 * the article for top and normal rows. getItemViewType fixes position 0 as the top story and
 * classifies every other entry by its AdView class, its webExclusive field or its newsType string.
 * onCreateViewHolder turns that type into a layout and holder, and onBindViewHolder hands each
 * holder to bindTopView, bindNormal, bindAdsBanner, bindAdsNAtive or an inline branch. Article
 * taps go through callIntent, which rebuilds the article list shared through MMApp before opening
 * the detail pager, and promo taps go through callAdIntent or straight to the game and quiz
 * screens. The two lists must line up position by position, and Remove shrinks them together.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.inmobi.ads.InMobiNative
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article
import java.lang.ref.WeakReference
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.ViewParent
import android.widget.Toast
import com.bumptech.glide.Glide
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.tracker.TrackerEvents
import java.util.ArrayList
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.gms.analytics.HitBuilders
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity
import com.online.AndroidJalratix.SpecialPromoActivity
import com.online.AndroidJalratix.game.GameIntroActivity
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity
import com.squareup.picasso.Picasso
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.online.AndroidJalratix.Constants
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.google.android.material.textview.MaterialTextView
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingFromTopNews
import com.online.AndroidJalratix.EnglishRevamp.Utils.color
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import java.util.Locale
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.os.Build
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout




/**
 * Holds the feed state handed in by the caller. mObjects may mix Article and AdView entries, while
 * mNewsArrayList holds Articles and may be the very same list instance, which Remove checks by
 * identity. mNativeAdMap keys weak InMobiNative references by Article, so a collected ad just
 * skips its native view. nativePositions lists the positions that carry native ad content, and its
 * Boolean decides whether runEnterAnimation is called. callIntent forwards mNum and
 * mChannelClicked to the detail pager, lang picks the share subject, and a channel title of "top
 * news" switches slug colours to each article's own section colour.
 */
class ArticleSectionAdapter(
    var mContext: Context,
    var mObjects: MutableList<Any>,
    var mTypeface: Typeface,
    var mNum: Int,
    var mChannelClicked: String,
    var mNewsArrayList: ArrayList<Article>,
    var mIsSystemFont: Boolean,
    var mNativeAdMap: Map<Article, WeakReference<InMobiNative>>,
    var nativePositions: HashMap<Int, Boolean>,
    var lang: String,
    var mChannelTitle: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val lastPosition = -1

    var animatedAdsItems = HashMap<Int, Boolean>()

    /**
     * Type for ordinary article rows and the fallback for anything that cannot be classified. Its
     * value 19 equals TYPE_NEWS, so a "NEWS" row and an unknown row both inflate
     * english_article_section_layout through the early NORMALSECTION check in onCreateViewHolder.
     */
    val NORMALSECTION = 19

    /**
     * Type returned for position 0 whatever the entry there is. init sets it to 0 and the setter
     * is private, so other code can read which value marks the top row but cannot change it.
     */
    var TOPSECTION: Int

        private set

    /**
     * The TYPE_ codes below name the view types onCreateViewHolder can build. Each plain promo
     * kind (AD, article, channel, pager, game, live) gets a ViewHolderTypeAd_BANNER, and each
     * _NATIVE kind, AD_NATIVE included, gets a ViewHolderTypeAd.
     */
    private val TYPE_FIRST_ITEM = 1

    private val TYPE_ALERT = 2

    private val TYPE_AD = 3

    private val TYPE_NEWS = 19

    private val TYPE_WEB_EXCLUSIVE = 5

    private val TYPE_WEB_EXCLUSIVE_FIRST_ITEM = 6

    private val TYPE_CHANNEL = 7

    private val TYPE_ARTICLE = 8

    private val TYPE_PAGER = 9

    private val TYPE_CHANNEL_NATIVE = 10

    private val TYPE_ARTICLE_NATIVE = 11

    private val TYPE_PAGER_NATIVE = 12

    private val TYPE_AD_NATIVE = 13

    private val TYPE_GAME = 14

    private val TYPE_GAME_NATIVE = 15

    private val TYPE_LIVE = 16

    private val TYPE_LIVE_NATIVE = 17

    /**
     * Returned for any mObjects entry that is an AdView. This is checked before the Article cast,
     * so banner entries never reach the newsType mapping.
     */
    private val TYPE_ADMOB_BANNER = 18

    /**
     * Scratch list of ArticleItem copies that callIntent rebuilds on a background coroutine and
     * then hands to MMApp. callIntent holds a lock on this list while it clears and refills it.
     */
    val articleList = ArrayList<ArticleItem>()

    /**
     * Read from an integer resource in init. It sets the text size of web-exclusive headlines and
     * native ad text, and only when mIsSystemFont is true.
     */
    var largeTextSize: Int

    /**
     * Also read in init. bindNormal and bindTopView apply it to every article title whatever
     * mIsSystemFont says.
     */
    var mediumTextSize: Int

    init {

        this.TOPSECTION = 0
        // getInteger throws Resources.NotFoundException if the resource is missing, so
        // construction fails instead of falling back to a default size.
        largeTextSize = mContext.resources.getInteger(R.integer.large_text_size_system)
        mediumTextSize = mContext.resources.getInteger(R.integer.medium_text_size_system)
    }

    /**
     * The item is taken out of mObjects, and out of mNewsArrayList when that is a separate list,
     * before notifyItemRemoved so the lists and the RecyclerView agree on the count. An
     * out-of-range position throws from removeAt and is not caught here.
     */
    fun Remove(position: Int) {
        if (mObjects != null) {
            mObjects!!.removeAt(position)
        }
        if (mNewsArrayList !== mObjects) mNewsArrayList.removeAt(position)
        notifyItemRemoved(position)

    }

    /**
     * Traced for position 3. If mObjects[3] is an AdView, the row is TYPE_ADMOB_BANNER. If it is
     * an Article with newsType "pager" and an empty webExclusive, it is TYPE_PAGER. With newsType
     * "pager" and webExclusive "EXCLUSIVE", it is TYPE_WEB_EXCLUSIVE, because a non-empty
     * webExclusive wins over every newsType. A position past the end of mObjects, a newsType
     * outside the list, and an entry that is neither AdView nor Article all come out as
     * NORMALSECTION.
     */
    override fun getItemViewType(position: Int): Int {
        try {

            println("Sam Rivers here getItemViewType.........." + position)
            // Position 0 is the top row no matter what mObjects holds there, so the first entry is
            // never classified as an ad, banner or web exclusive.
            if (position == 0)
                return TOPSECTION
            else {
                println("Sam Rivers here if...kk ......." + mObjects!!.size+" "+position)
                // mObjects may be shorter than the count taken from mNewsArrayList. Positions
                // beyond its end skip classification and reach the final NORMALSECTION return.
                if (mObjects!!.size > position) {

                    println("Sam Rivers here if...out .......")
                    if (mObjects!![position] is AdView) {
                        println("Sam Rivers here if..........")

                        return TYPE_ADMOB_BANNER
                    } else {
                        val news = mObjects!![position] as Article
                        var newsType = news.newsType

                        // A null or empty newsType is normalised to "" so that the isEmpty test
                        // below treats both cases alike.
                        if (newsType == null || newsType.length == 0)
                            newsType = ""
                        val webExeclusive = news.webExclusive
                        if (newsType.isEmpty()) {
                            // With no newsType, webExclusive alone chooses between
                            // TYPE_WEB_EXCLUSIVE and NORMALSECTION.
                            return checkWebeclusive(webExeclusive)
                        } else {
                            if (webExeclusive != null && webExeclusive != "") {
                                return TYPE_WEB_EXCLUSIVE
                            }
                            // Matching is exact and case-sensitive, so "Pager" or "ad" falls
                            // through to NORMALSECTION.
                            when (newsType) {
                                "pager_NATIVE" -> return TYPE_PAGER_NATIVE
                                "article_NATIVE" -> return TYPE_ARTICLE_NATIVE
                                "channel_NATIVE" -> return TYPE_CHANNEL_NATIVE
                                "live_NATIVE" -> return TYPE_LIVE_NATIVE
                                "game_NATIVE" -> return TYPE_GAME_NATIVE
                                "article" -> return TYPE_ARTICLE
                                "pager" -> return TYPE_PAGER
                                "channel" -> return TYPE_CHANNEL
                                "AD_NATIVE" -> return TYPE_AD_NATIVE
                                "AD" -> return TYPE_AD
                                "ALERT" -> return TYPE_ALERT
                                "NEWS" -> return NORMALSECTION
                                "live" -> return TYPE_LIVE
                                "game" -> return TYPE_GAME
                            }
                            return NORMALSECTION
                        }
                    }
                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Classification failures, such as an entry that is neither an AdView nor an Article,
            // fall back to a normal row instead of breaking the layout pass.
            e.printStackTrace()
            println("Sam Rivers here if.ArrayIndexOutOfBoundsException........." + e.message)
            return NORMALSECTION
        } catch (e: Exception) {
            e.printStackTrace()
            println("Sam Rivers here if....Exception......" + e.message)
            return NORMALSECTION
        }

        return NORMALSECTION
    }

    /**
     * Null and empty both count as not web-exclusive. Any other string, even one made of spaces,
     * gives TYPE_WEB_EXCLUSIVE.
     */
    private fun checkWebeclusive(web: String?): Int {
        if (web != null) {
            return if (web != "") {
                TYPE_WEB_EXCLUSIVE
            } else {
                NORMALSECTION
            }
        }
        return NORMALSECTION
    }

    /**
     * The top and normal types return before the try block, so any error while inflating them
     * propagates. Every other type is built inside the try, and either an exception there or a
     * type with no branch yields a NORMALHOLDER on english_article_section_layout.
     * onBindViewHolder then binds that holder from mNewsArrayList, so an unrecognised promo row
     * renders as an ordinary article.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        println("Sam Carter here onCreateViewHolder.........."+viewType)

        var vh: RecyclerView.ViewHolder

        if (viewType == TOPSECTION) {
            var v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.english_topsection,
                    parent,
                    false
                );
            val vh = TOPHOLDER(v)
            return vh

        } else  if (viewType == NORMALSECTION) {
            var v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.english_article_section_layout,
                    parent,
                    false
                );
            val vh = NORMALHOLDER(v)
            return vh

        }
        try {
            // The first-row types get their own layouts and holders, whose views are looked up
            // once in the holder constructors.
            if (viewType == TYPE_FIRST_ITEM) {
                val v = LayoutInflater.from(mContext).inflate(
                    R.layout.newsfirstrow_list_item,
                    parent, false
                )
                vh = ViewHolderTypeFirstItem(v)
            } else if (viewType == TYPE_ADMOB_BANNER) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.inflate_home_bannerads,
                        parent, false
                    );
                vh = AdmobBannerViewHolder(v)
            } else if (viewType == TYPE_WEB_EXCLUSIVE_FIRST_ITEM) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.newsfirstrow_list_item_web,
                        parent, false
                    )
                vh = ViewHolderTypeFirstItemWebExclusive(v)
            } else if (viewType == TYPE_ALERT) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.newsalert_list_row,
                        parent, false
                    )
                vh = ViewHolderTypeAlert(v)
            } else if (viewType == TYPE_AD) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_ARTICLE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_CHANNEL) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_PAGER) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_AD_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            } else if (viewType == TYPE_ARTICLE_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            } else if (viewType == TYPE_CHANNEL_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            } else if (viewType == TYPE_PAGER_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            }  else if (viewType == TYPE_NEWS) {

                var v =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.english_article_section_layout,
                        parent,
                        false
                    );
                val vh = NORMALHOLDER(v)
                return vh

            }else if (viewType == TYPE_WEB_EXCLUSIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.news_list_webexclusive_item,
                        parent, false
                    )
                vh = ViewHolderTypeWebExclusive(v)
            } else if (viewType == TYPE_GAME) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_GAME_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            } else if (viewType == TYPE_LIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_LIVE_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            }
            else {
                var v =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.english_article_section_layout,
                        parent,
                        false
                    );
                vh = NORMALHOLDER(v)
            }

        } catch (e: Exception) {

            // Fall back to the normal section layout if creating the holder fails
            e.printStackTrace()
            var v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.english_article_section_layout,
                    parent,
                    false
                );
            vh = NORMALHOLDER(v)

        }
        return vh
    }

    /**
     * The count follows mNewsArrayList, not mObjects, while getItemViewType and the ad bindings
     * index mObjects. Both lists need the same length and order for those lookups to hit the right
     * entry.
     */
    override fun getItemCount(): Int {
        return if (mNewsArrayList == null || mNewsArrayList!!.isEmpty()) 0 else mNewsArrayList!!.size
    }

    /**
     * Caches only the live-update group and its label. All other views of
     * english_article_section_layout are looked up again by id on every bindNormal call.
     */
    class NORMALHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var LiveupdateGroup: Group

        var textLiveUpdate: TextView

        init {


            LiveupdateGroup = itemView.findViewById(R.id.groupLiveUpdates)
            textLiveUpdate = itemView.findViewById(R.id.textViewLiveUpdates)


        }

        init {
            LiveupdateGroup = itemView.findViewById<View>(R.id.groupLiveUpdates) as Group
            textLiveUpdate = itemView.findViewById<View>(R.id.textViewLiveUpdates) as TextView
        }

        init {
            LiveupdateGroup = itemView.findViewById(R.id.groupLiveUpdates)
            textLiveUpdate = itemView.findViewById(R.id.textViewLiveUpdates)
        }
    }

    /**
     * Caches the live-update group and label of english_topsection. bindTopView finds every other
     * view by id on each bind.
     */
    class TOPHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var LiveupdateGroup: Group

        var textLiveUpdate: TextView

        init {


            LiveupdateGroup = itemView.findViewById(R.id.groupLiveUpdates)
            textLiveUpdate = itemView.findViewById(R.id.textViewLiveUpdates)


        }

        init {
            LiveupdateGroup = itemView.findViewById<View>(R.id.groupLiveUpdates) as Group
            textLiveUpdate = itemView.findViewById<View>(R.id.textViewLiveUpdates) as TextView
        }

        init {
            LiveupdateGroup = itemView.findViewById(R.id.groupLiveUpdates)
            textLiveUpdate = itemView.findViewById(R.id.textViewLiveUpdates)
        }
    }

    /**
     * Wraps the RelativeLayout that hosts one AdView at a time. The bind step empties it before
     * adding the entry's AdView.
     */
    class AdmobBannerViewHolder (view: View) :
        RecyclerView.ViewHolder(
            view
        ) {

        var adLayout: RelativeLayout

        init {

            adLayout =
                view.findViewById<View>(R.id.adLayout) as RelativeLayout
        }

        init {
            val view1 = view.findViewById<View>(R.id.adLayout)
            adLayout = view1 as RelativeLayout
        }

        init {
            adLayout = view.findViewById(R.id.adLayout)
        }
    }

    /**
     * The article is read from mNewsArrayList before the holder type is known. Top and normal rows
     * bind from that list, while web-exclusive, alert, ad and banner rows re-read their entry from
     * mObjects at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article: Article?
        if (mNewsArrayList != null) {
            article = mNewsArrayList[position]
        } else {
            article = null
        }

        if (holder is TOPHOLDER) {
            if (article != null)
                bindTopView(holder, article, position)
        } else if (holder is NORMALHOLDER) {
            if (article != null)
                bindNormal(holder, article, position)
        } else if (holder is ViewHolderTypeWebExclusive) {

            // Web-exclusive rows read from mObjects. A non-Article entry throws ClassCastException
            // at the cast below, which sits outside the try.
            if (mObjects == null) throw NullPointerException()
            val o: Any? = mObjects!![position]

            val itemArticle = o as Article
            try {
                val itemHolder = holder as ViewHolderTypeWebExclusive

                // The headline is wrapped in <b> and parsed as HTML, so markup inside the title is
                // rendered instead of shown literally. A null or empty headline leaves the
                // TextView untouched.
                val headline = itemArticle.title
                if (headline != null) {
                    if (headline != "") {
                        if (mTypeface != null) {
                            itemHolder.newsTextView.setTypeface(mTypeface)
                            if (mIsSystemFont) {
                                // The size override applies only with the system font; a custom
                                // typeface keeps the layout's own size.
                                itemHolder.newsTextView.setTextSize(largeTextSize.toFloat())
                            }
                        }

                        itemHolder.newsTextView.text = Html.fromHtml("<b>" + headline + "</b>")

                    }
                }

                val m_web = itemArticle.webExclusive
                if (m_web != null) {
                    // toUpperCase uses the default locale, so the label's casing follows the
                    // device language.
                    itemHolder.webExclusiveText.text = m_web.toUpperCase()
                }

                // Falls back from the mobile image to the web image, then to the thumbnail
                val image = if (itemArticle.imgMob != null) {
                    // Trace: imgMob "" with imgWeb "" gives the thumbnail. imgMob "" with imgWeb
                    // null gives null, which loads the noimage drawable below without trying the
                    // thumbnail. imgMob null with imgWeb null gives the thumbnail.
                    if (itemArticle.imgMob == "") {
                        if (itemArticle.imgWeb != null && itemArticle.imgWeb == "") itemArticle.thumbnail else itemArticle.imgWeb
                    } else {
                        itemArticle.imgMob
                    }
                } else {
                    if (itemArticle.imgWeb != null) {
                        if (itemArticle.imgWeb == "") itemArticle.thumbnail else itemArticle.imgWeb
                    } else itemArticle.thumbnail
                }

                // A null or empty choice loads the bundled noimage drawable directly. A URL gets
                // noimage as both placeholder and error image and is center-cropped.
                if (image != null) {
                    if (image == "") {
                        val mContext1 = mContext ?: throw NullPointerException()
                        Glide.with(mContext1).load(R.drawable.noimage).into(itemHolder.newsImage)
                    } else {
                        val mContext1 = mContext ?: throw NullPointerException()
                        Glide.with(mContext1).load(image)
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .centerCrop().into(itemHolder.newsImage)
                    }


                } else {
                    val mContext1 = mContext ?: throw NullPointerException()
                    Glide.with(mContext1).load(R.drawable.noimage).into(itemHolder.newsImage)
                }

                // The tap looks up the article's index in mNewsArrayList by equality at click time
                // instead of using the bind position, so it still matches after rows above were
                // removed. With duplicate equal articles the first one wins, and an article
                // missing from the list does nothing.
                itemHolder.cardView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {

                        try {
                            val mNewsArrayList1 = mNewsArrayList
                            if (mNewsArrayList1 == null) throw NullPointerException()
                            val pos = mNewsArrayList1.indexOf(itemArticle)

                            if (pos >= 0) {
                                callIntent(pos)
                            }
                        } catch (e: ClassCastException) {

                            e.printStackTrace()
                        } catch (e: NumberFormatException) {

                            e.printStackTrace()
                        }


                    }
                })


            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } else if (holder is ViewHolderTypeAlert) {
            // Alert rows also read from mObjects. They expect an Article that carries the
            // notification text, its title and an optional sponsor image.
            if (mObjects == null) throw NullPointerException()
            val o: Any? = mObjects!![position]

            val itemArticle = o as Article
            try {
                val alertHolder = holder as ViewHolderTypeAlert
                val content = itemArticle.mmNotification
                val mPid = itemArticle.getmPid()

                val title = itemArticle.mmNotificationTitle
                // The share button is wired only when there is notification text. It passes that
                // text and the article's pid to shareNews.
                if (content != null) {
                    if (content != "") {
                        alertHolder.newsAlert!!.text = content
                        if (mTypeface != null) {
                            alertHolder.newsAlert!!.typeface = mTypeface
                        }

                        alertHolder.shareButton!!.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(view: View) {
                                shareNews(content, mPid)
                            }
                        })


                    }

                }

                if (title != null && title != "") {
                    alertHolder.newsAlertHeading!!.text = title
                }

                // Tapping the heading asks the hosting MainActivity to move to its last position.
                // In any other host the cast fails and the exception is only logged.
                alertHolder.newsAlertHeading!!.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View) {
                        try {
                            val activity = mContext as MainActivity

                            activity.moveToLastPosition()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }


                })

                // notificationPowered holds a sponsor image URL. When it is present, the ad label
                // is shown, and tapping the image records a promo view and then opens engUrl in an
                // external app, with a short toast if no app can handle it. Null or empty hides
                // the label.
                val image = itemArticle.notificationPowered
                if (image != null) {
                    if (image != "") {
                        // Shadows the adapter's mContext inside this branch, so the Glide call and
                        // the click handler below both use this non-null local.
                        val mContext = this.mContext ?: throw NullPointerException()
                        Glide.with(mContext).load(image).error(R.drawable.noimage).into(alertHolder.adImage)
                        alertHolder.adTextView!!.visibility = View.VISIBLE
                        alertHolder.adImage!!.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(view: View) {
                                val engUrl = itemArticle.engUrl

                                if (engUrl != null) {
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(engUrl))


                                        TrackerEvents.trackViewedPromo(Tracker.instance(), mContext, itemArticle.adId, null, MMApp.get().parentChannelName, "sponsored", MMApp.get().subsectionTitlelName, engUrl)

                                        if (mContext == null) throw NullPointerException()
                                        mContext!!.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }

                            }
                        })



                    } else {
                        alertHolder.adTextView!!.visibility = View.GONE
                    }

                } else {
                    alertHolder.adTextView!!.visibility = View.GONE
                }


            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        } else if (holder is ViewHolderTypeWebExclusive) {

            if (mObjects == null)
                throw NullPointerException()
            val o: Any? = mObjects!![position]

            val itemArticle = o as Article
            try {
                val alertHolder = holder as ViewHolderTypeAlert
                val content = itemArticle.mmNotification
                val mPid = itemArticle.getmPid()

                val title = itemArticle.mmNotificationTitle
                if (content != null) {
                    if (content != "") {
                        alertHolder.newsAlert!!.text = content
                        if (mTypeface != null) {
                            alertHolder.newsAlert!!.typeface = mTypeface
                        }

                        alertHolder.shareButton!!.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(view: View) {
                                shareNews(content, mPid)
                            }
                        })


                    }

                }

                if (title != null && title != "") {
                    alertHolder.newsAlertHeading!!.text = title
                }

                alertHolder.newsAlertHeading!!.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View) {
                        try {
                            val activity = mContext as MainActivity

                            activity.moveToLastPosition()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }


                })

                val image = itemArticle.notificationPowered
                if (image != null) {
                    if (image != "") {
                        val mContext = this.mContext ?: throw NullPointerException()
                        Glide.with(mContext).load(image).error(R.drawable.noimage).into(alertHolder.adImage)
                        alertHolder.adTextView!!.visibility = View.VISIBLE
                        alertHolder.adImage!!.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(view: View) {
                                val engUrl = itemArticle.engUrl

                                if (engUrl != null) {
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(engUrl))


                                        TrackerEvents.trackViewedPromo(Tracker.instance(), getMContext(), itemArticle.adId, null, MMApp.get().parentChannelName, "sponsored", MMApp.get().subsectionTitlelName, engUrl)

                                        if (getMContext() == null) throw NullPointerException()
                                        getMContext()!!.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        Toast.makeText(getMContext(), "No Application Found", Toast.LENGTH_SHORT).show()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }

                            }
                        })



                    } else {
                        alertHolder.adTextView!!.visibility = View.GONE
                    }

                } else {
                    alertHolder.adTextView!!.visibility = View.GONE
                }


            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        }else if(holder is ViewHolderTypeAd_BANNER){
            // Plain promo rows and their native counterparts go to separate binders, chosen by
            // holder class.
            bindAdsBanner( holder,position)
        }else if(holder is ViewHolderTypeAd){
            bindAdsNAtive( holder,position)
        }else if (holder is AdmobBannerViewHolder) {
            System.out.println("Alex Rowan here ..........")
            val viewHolder = holder

            if (mObjects == null) throw NullPointerException()
            val o: Any? = mObjects!![position]

            // Banner rows keep the AdView object itself in mObjects, so the same view instance
            // moves between holders as rows are recycled.
            val ad = o as AdView
            // Make sure we are starting with a clean slate (just in case)
            val adLayout = viewHolder.adLayout
            // A recycled holder may still host another row's AdView. Removing it first keeps one
            // banner per slot.
            if (adLayout.childCount > 0) {
                adLayout.removeAllViews()
            }

            // Detach the ad from its previous parent before adding it here
            val adBorder: ViewParent?
            if (ad.parent != null) {
                adBorder = ad.parent
                if (adBorder == null) throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup")
                (adBorder as ViewGroup).removeView(ad)
            }
            // addView throws IllegalStateException if the child still has a parent, which is why
            // the detach above has to run first.
            adLayout.addView(ad)

        }


    }

    private val youTubeView: TubePlayersView? = null

    private var count = 0

    private val videoFrameBundle: Bundle? = null

    /**
     * Binds plain promo rows from mObjects and fills two independent parts. The InMobi native
     * block is filled when the position is in nativePositions. The promo card is bound only when
     * description, url and screenDpiS are all non-null, with screenDpiS used as the promo image
     * URL. Null pointers and bad image URLs are logged and end the bind early, but a non-Article
     * entry throws from the first line, which is outside the try.
     */
    fun bindAdsBanner(viewHolder: ViewHolder, position: Int) {
        val mArticle = mObjects!![position] as Article
        try {
            val holder = viewHolder as ViewHolderTypeAd_BANNER
            val introtext = mArticle.description
            val landing_url = mArticle.url
            val image_url = mArticle.screenDpiS
            if (nativePositions.containsKey(position)) {
                val icon = mArticle.nativeadImage
                // The native ad is held weakly. Once it has been collected, get() returns null and
                // no primary view is added, though the icon, title and description below still
                // bind from the article.
                val nativeReference = mNativeAdMap!![mArticle]

                if (nativeReference != null && nativeReference.get() != null) {

                    val displayMetrics = DisplayMetrics()
                    (mContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                    // Clearing first stops a recycled holder from stacking a second native view
                    // under the first one.
                    holder.primaryView.removeAllViews()
                    holder.primaryView.addView(
                        nativeReference.get()!!.getPrimaryViewOfWidth(mContext,
                            holder.cardView as View,
                            holder.nativeAdslinear as ViewGroup, 25))
                }
                // With an icon URL, the native container is made visible only when nativePositions
                // maps this position to true.
                if (icon != null) {
                    if (nativePositions[position]!!) {
                        runEnterAnimation(holder.nativeAdslinear as View, position)
                    }
                    Picasso.get()
                        .load(mArticle.nativeadImage)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .into(holder.imAds)
                    holder.txtads.setText(mArticle.nativeadTitle)
                    holder.txtDesc.setText(mArticle.nativeadDescription)
                }
            } else {
                // Positions without native content hide the native container.
                holder.nativeAdslinear.setVisibility(View.GONE)
            }

            // Tapping the card reports the click to the native ad, which then opens its landing
            // page. Nothing happens once the weak reference has been cleared.
            holder.cardView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val clickReference = mNativeAdMap!![mArticle]
                    if (clickReference != null && clickReference.get() != null) {
                        clickReference.get()!!.reportAdClickAndOpenLandingPage()
                    }
                }
            })

            if (introtext != null && landing_url != null && image_url != null) {

                run {
                    // Rebuild the URL through URI so unsafe characters in the path get encoded
                    val adnewsObject = URL(image_url)
                    // The seven-argument URI constructor quotes characters that are illegal in
                    // each component; for example, a space in the path becomes %20. toURL then
                    // turns the result back into a URL for Glide. A string that is not an absolute
                    // URL throws MalformedURLException at the URL constructor.
                    val adFormatSpecifier = URI(adnewsObject.protocol,
                        adnewsObject.userInfo,
                        adnewsObject.host,
                        adnewsObject.port,
                        adnewsObject.path,
                        adnewsObject.query,
                        adnewsObject.ref).toURL()

                    // Load results are reported to BindAdsBannerListener, which receives this
                    // row's holder.
                    Glide.with(mContext!!)
                        .load("" + adFormatSpecifier)

                        .listener(BindAdsBannerListener(holder))

                        .into(holder.adImage)
                }


                // The game check is separate from the live/else chain. For "game",
                // GameIntroActivity opens and callAdIntent also runs, but callAdIntent has no
                // "game" branch, so nothing more happens. "live" opens TimedQuizIntroActivity,
                // "covidDairy" does nothing, and every other type is routed by callAdIntent.
                holder.adCard.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (mArticle.newsType == "game") {
                            TrackerEvents.trackViewedPromo(
                                Tracker.instance(), mContext,
                                mArticle.adId, mArticle.title,
                                MMApp.get().parentChannelName, mArticle.newsType,
                                MMApp.get().subsectionTitlelName, mArticle.url)

                            val intent = Intent(mContext, GameIntroActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("cid_key", mArticle.customerId)
                            intent.putExtras(bundle)
                            mContext!!.startActivity(intent)
                        }
                        if (mArticle.newsType == "live") {
                            TrackerEvents.trackViewedPromo(
                                Tracker.instance(), mContext,
                                mArticle.adId, mArticle.title,
                                MMApp.get().parentChannelName, mArticle.newsType,
                                MMApp.get().subsectionTitlelName, mArticle.url)

                            val intent =
                                Intent(mContext, TimedQuizIntroActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("cid_key", mArticle.customerId)
                            intent.putExtras(bundle)
                            mContext!!.startActivity(intent)
                        } else if (mArticle.newsType != "covidDairy") {
                            try {
                                callAdIntent(position)
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            }
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        } catch (e: MalformedURLException) {
            // These two exceptions come from rebuilding the image URL. When they fire, adCard gets
            // no click listener on this bind.
            e.printStackTrace()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * Routes a promo tap by newsType, and each branch logs the tap to both Google Analytics and
     * Firebase Analytics. AD opens the promo URL in SpecialPromoActivity, or in an external app
     * when ext is "true". article opens articleUrl in SpecialPromoActivity, and pager switches
     * MainActivity's pager to parentPosition. channel opens the subsection at parentPosition and
     * childPosition in ShowcasepageDetailListViewPagerActivity. Any other newsType does nothing,
     * and every exception, including a host that is not MainActivity, is only logged.
     */
    private fun callAdIntent(position: Int) {
        val defaultTracker = MMApp.get().defaultTracker
        var webUrl: String? = null
        try {
            val article = mObjects!![position] as Article
            val newsType = article.newsType
            // The _NATIVE variant of each kind takes the same branch as the plain one.
            if (newsType == "AD" || newsType == "AD_NATIVE") {
                webUrl = article.url
                defaultTracker.send(HitBuilders.EventBuilder()
                    .setCategory("Promotion Ads slot")
                    .setAction("click : promoStories type :" + newsType)
                    .setLabel(webUrl)
                    .build())
                val bundle = Bundle()
                bundle.putString("articleType", newsType)
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)


                TrackerEvents.trackViewedPromo(
                    Tracker.instance(), mContext,
                    article.adId, article.title, MMApp.get().parentChannelName, newsType, MMApp.get().subsectionTitlelName, article.url)

                // ext must be exactly "true" to leave the app. Null or any other value keeps the
                // page inside SpecialPromoActivity.
                if (article.ext != "true") {
                    val intent = Intent(mContext, SpecialPromoActivity::class.java)
                    intent.putExtra("type", "web")
                    intent.putExtra("title", article.title)
                    intent.putExtra("url", webUrl)
                    mContext!!.startActivity(intent)
                } else {
                    try {
                        // An empty URL is skipped, and any failure to start the external activity
                        // is swallowed.
                        if (webUrl != null && !webUrl.isEmpty()) {
                            val sdkIntent = Intent(Intent.ACTION_VIEW)
                            sdkIntent.setData(Uri.parse(webUrl))
                            mContext!!.startActivity(sdkIntent)
                        }
                    } catch (e: Exception) {
                        // External links that cannot be opened are ignored
                    }}
            } else if (newsType == "article" || newsType == "article_NATIVE") {
                val intent_SpecialPO = Intent(mContext, SpecialPromoActivity::class.java)
                intent_SpecialPO.putExtra("type", "article")
                intent_SpecialPO.putExtra("title", article.title)
                intent_SpecialPO.putExtra("origin", "Promo Ad")
                val articleUrl = article.articleUrl
                defaultTracker.send(HitBuilders.EventBuilder()
                    .setCategory("Promotion Ads slot")
                    .setAction("click : promoStories type :" + newsType)
                    .setLabel(articleUrl)
                    .build())
                val bundle = Bundle()
                bundle.putString("articleType", newsType)
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                // Unlike the AD branch, this passes articleUrl rather than url, both to the screen
                // and to the tracking call.
                intent_SpecialPO.putExtra("url", articleUrl)

                TrackerEvents.trackViewedPromo(
                    Tracker.instance(), mContext,
                    article.adId, article.title,
                    MMApp.get().parentChannelName, newsType,
                    MMApp.get().subsectionTitlelName, article.articleUrl)

                mContext!!.startActivity(intent_SpecialPO)
            } else if (newsType == "pager" || newsType == "pager_NATIVE") {
                // Pager promos need MainActivity as the context. parentPosition picks both the
                // channel whose title is tracked and the page the view pager switches to.
                val mainActivityObj = mContext as MainActivity
                val navigationDrawerModel = mainActivityObj.channels


                TrackerEvents.trackViewedPromo(
                    Tracker.instance(), mContext,
                    article.adId, article.title, navigationDrawerModel[article.parentPosition]!!.title, newsType, MMApp.get().subsectionTitlelName, article.url)

                val pagerno_index = article.parentPosition
                run {
                    val mainActivityObj1 = mContext as MainActivity
                    val pager = mainActivityObj1.mViewPager
                    pager.currentItem = pagerno_index
                    defaultTracker.send(HitBuilders.EventBuilder()
                        .setCategory("Promotion Ads slot")
                        .setAction("click : promoStories type :" + newsType)
                        .setLabel("page selection")
                        .build())
                    val bundleTP_page = Bundle()
                    bundleTP_page.putString("articleType", newsType)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundleTP_page)

                }
            } else if (newsType == "channel" || newsType == "channel_NATIVE") {
                val mainActivityObj_channel = mContext as MainActivity
                val navigationDrawerModel_channel = mainActivityObj_channel.channels
                // sub is the channel's subsection list. A null list, or a childPosition at or past
                // its size, skips both the screen and the promo tracking call, though the tap has
                // already been logged above.
                val subsection = navigationDrawerModel_channel[article.parentPosition]!!.sub


                defaultTracker.send(HitBuilders.EventBuilder()
                    .setCategory("Promotion Ads slot")
                    .setAction("click : " + newsType)
                    .setLabel("")
                    .build())
                val bundleTopicAds = Bundle()
                bundleTopicAds.putString("articleType", newsType)
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundleTopicAds)

                //set tempsublist
                if (subsection != null && subsection.size > article.childPosition) {
                    val code = subsection[article.childPosition]!!.code
                    val title = subsection[article.childPosition]!!.title
                    val parent_code = subsection[article.childPosition]!!.parentCode
                    val title_ch = navigationDrawerModel_channel[article.parentPosition]!!.title
                    val name_ch = navigationDrawerModel_channel[article.parentPosition]!!.name
                    val isMmcCh = subsection[article.childPosition]!!.multimediaSub
                    // This is stored on MMApp even when the null checks below stop the screen from
                    // opening.
                    MMApp.get().homeChannelName = name_ch

                    TrackerEvents.trackViewedPromo(
                        Tracker.instance(), mContext,
                        article.adId, article.title, title_ch, newsType, MMApp.get().subsectionTitlelName, article.url)

                    if (code != null && title != null && parent_code != null) {


                        val multiMediaIntent = Intent(mContext, ShowcasepageDetailListViewPagerActivity::class.java)
                        multiMediaIntent.putExtra("parentCode", parent_code)
                        multiMediaIntent.putExtra("title", title)
                        multiMediaIntent.putExtra("code", code)
                        multiMediaIntent.putExtra("channel_title", title_ch)
                        multiMediaIntent.putExtra("channel_name", name_ch)
                        multiMediaIntent.putExtra("currentPosForAnother", article.parentPosition)
                        // The whole subsection list goes through MMApp.tempsubList rather than the
                        // intent, and clickedPosition tells the next screen which entry was
                        // tapped.
                        MMApp.get().tempsubList = subsection
                        multiMediaIntent.putExtra("clickedPosition", article.childPosition)
                        mContext?.startActivity(multiMediaIntent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds _NATIVE promo rows. Title and description are parsed as HTML; the description also
     * gets mTypeface, while the title only gets the size. The native block follows the same
     * nativePositions rule as bindAdsBanner. The promo card is shown only when description, url
     * and screenDpiS are all non-null, and the image load result can hide it again.
     */
    fun bindAdsNAtive(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val article = mObjects!![position] as Article
        try {
            val viewHolderTypeAd = viewHolder as ViewHolderTypeAd
            val description = article.description
            val url = article.url
            val screenDpiS = article.screenDpiS
            val title = article.title
            if (title != null) {
                viewHolderTypeAd.txtTitle.text = Html.fromHtml(title)
                // The title size changes only when a typeface is set and the system font is on.
                // The title's typeface itself is never changed here.
                if (mTypeface != null && mIsSystemFont) {
                    viewHolderTypeAd.txtTitle.textSize = largeTextSize.toFloat()
                }
            }
            if (description != null) {
                viewHolderTypeAd.txtdes.text = Html.fromHtml(description)
                if (mTypeface != null) {
                    viewHolderTypeAd.txtdes.typeface = mTypeface
                    if (mIsSystemFont) {
                        viewHolderTypeAd.txtdes.textSize = largeTextSize.toFloat()
                    }
                }
            }
            if (nativePositions.containsKey(position)) {
                val nativeadImage = article.nativeadImage
                val reference = mNativeAdMap!![article]
                // A live native ad contributes its primary view, sized against the card and the
                // native container.
                if (reference != null && reference.get() != null) {
                    val metrics = DisplayMetrics()
                    (mContext as Activity).windowManager.defaultDisplay.getMetrics(metrics)
                    viewHolderTypeAd.primaryView.addView(reference.get()!!
                            .getPrimaryViewOfWidth(mContext, viewHolderTypeAd.cardView,
                                    viewHolderTypeAd.nativeAdslinear, 25))
                }
                if (nativeadImage != null) {
                    if (nativePositions[position]!!) {
                        runEnterAnimation(viewHolderTypeAd.nativeAdslinear, position)
                    }
                    // RGB_565 halves bitmap memory compared with ARGB_8888 and drops transparency.
                    Picasso.get().load(article.nativeadImage).config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage).into(viewHolderTypeAd.imAds)
                    viewHolderTypeAd.txtads.text = article.nativeadTitle
                    viewHolderTypeAd.txtadsDesc.text = article.nativeadDescription
                }
            } else {
                viewHolderTypeAd.nativeAdslinear.visibility = View.GONE
            }
            viewHolderTypeAd.cardView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val reference = mNativeAdMap!![article]
                    if (reference != null && reference.get() != null) {
                        reference.get()!!.reportAdClickAndOpenLandingPage()
                    }
                }
            })
            if (description != null && url != null && screenDpiS != null) {
                viewHolderTypeAd.adCard.visibility = View.VISIBLE
                // A screenDpiS of "native_image" means there is no separate promo image URL.
                // imageUrl stays null, and the card shows the noimage drawable instead.
                val imageUrl: URL? = if (screenDpiS != "native_image") {
                    // Rebuilding through URI escapes characters that are not valid in a URL
                    val rawUrl = URL(screenDpiS)
                    URI(rawUrl.protocol, rawUrl.userInfo, rawUrl.host, rawUrl.port,
                            rawUrl.path, rawUrl.query, rawUrl.ref).toURL()
                } else {
                    null
                }
                // imAds is loaded again from nativeadImage here. For native positions this is a
                // second request on the same ImageView, after the RGB_565 one above.
                Picasso.get().load(article.nativeadImage)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage).into(viewHolderTypeAd.imAds)
                if (imageUrl != null) {
                    Glide.with(mContext!!)
                            .load("" + imageUrl).placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .listener(object : RequestListener<Drawable> {
                                // Returning false from both callbacks lets Glide still place the
                                // error or loaded drawable into adImage. The callbacks only toggle
                                // the card's visibility, so a failed image hides the whole promo
                                // card.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    viewHolderTypeAd.adCard.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    viewHolderTypeAd.adCard.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(viewHolderTypeAd.adImage)
                } else {
                    Picasso.get().load(R.drawable.noimage)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage).into(viewHolderTypeAd.adImage)
                    viewHolderTypeAd.adCard.visibility = View.VISIBLE
                }
                // game_NATIVE opens GameIntroActivity and live_NATIVE opens
                // TimedQuizIntroActivity, each with the customerId as cid_key. Every other native
                // kind goes to callAdIntent, which handles AD_NATIVE, article_NATIVE, pager_NATIVE
                // and channel_NATIVE.
                viewHolderTypeAd.adCard.setOnClickListener {
                    if (article.newsType == "game_NATIVE") {
                        TrackerEvents.trackViewedPromo(Tracker.instance(), mContext, article.adId, article.title,
                                MMApp.get().parentChannelName, article.newsType,
                                MMApp.get().subsectionTitlelName, article.url)
                        val intent = Intent(mContext, GameIntroActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("cid_key", article.customerId)
                        intent.putExtras(bundle)
                        mContext!!.startActivity(intent)
                    } else if (article.newsType == "live_NATIVE") {
                        TrackerEvents.trackViewedPromo(Tracker.instance(), mContext, article.adId, article.title,
                                MMApp.get().parentChannelName, article.newsType,
                                MMApp.get().subsectionTitlelName, article.url)
                        val intent = Intent(mContext, TimedQuizIntroActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("cid_key", article.customerId)
                        intent.putExtras(bundle)
                        mContext!!.startActivity(intent)
                    } else {
                        try {
                            callAdIntent(position)
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * Only makes the view visible; no animation plays.
     */
    private fun runEnterAnimation(v: View, position: Int) {
        v.visibility = View.VISIBLE
    }

    /**
     * Opens a share chooser with a plain-text message: the title, then a news-alert link built
     * from mPid, then two fixed lines from Constants. A lang of "cy" selects one subject line and
     * any other value selects the other. A null title shares nothing.
     */
    fun shareNews(title: String?, mPid: String) {
        if (title != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            if (lang == "cy") intent.putExtra(Intent.EXTRA_SUBJECT, "Example News: Breaking News") else intent.putExtra(Intent.EXTRA_SUBJECT, "Sample News: Breaking News")
            val messageText = StringBuilder()
            messageText.append(title).append('\n')
            // If UTF-8 encoding throws, the link line is left out and the rest of the message is
            // still sent.
            try {
                URLEncoder.encode(title, "utf-8")
                messageText.append("http://newsalerts.example/newsalert-" + mPid + ".html")
                messageText.append('\n')
            } catch (e: UnsupportedEncodingException) {
            }
            messageText.append(Constants.VIAMANORAMA).append('\n').append(Constants.MOBILEMANORAMA)
            intent.putExtra(Intent.EXTRA_TEXT, messageText.toString())
            intent.type = "text/plain"
            mContext!!.startActivity(Intent.createChooser(intent,
                    mContext!!.resources.getText(R.string.shareto)))
        }
    }

    private var mChannelTitle: String? = null

    /**
     * Fills an ordinary article row from the Article, looking each view up by id on every call.
     * The slug and the colour card open the topic listing for slugPath. The title and the image
     * open the detail pager through callIntent with the bind position, and the media flags decide
     * which indicator icons show.
     */
    private fun bindNormal(holder: NORMALHOLDER, data: Article, position: Int) {


        // The slug text is reset and made visible before the checks, so a recycled row never keeps
        // the previous article's slug.
        holder.itemView.findViewById<TextView>(R.id.textViewSlugName).text = ""
        holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.VISIBLE
        if (!data.slugName.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).text =
                fromHtml(data.slugName)?.uppercase(Locale.getDefault())
            // When the channel title equals "top news" (case-insensitive), each slug is coloured
            // with the article's own sectionColorName. Any other channel colours it with the
            // lowercased channel title itself.
            if (!mChannelTitle?.lowercase(Locale.getDefault()).isNullOrEmpty() && mChannelTitle?.lowercase(Locale.getDefault())
                    .equals("top news")){
                holder.itemView.findViewById<CardView>(R.id.imageView2)
                    .color(data.sectionColorName?.lowercase(Locale.getDefault()))
            }else{
                holder.itemView.findViewById<CardView>(R.id.imageView2)
                    .color(mChannelTitle?.lowercase(Locale.getDefault()))
            }

            holder.itemView.findViewById<CardView>(R.id.imageView2).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<CardView>(R.id.imageView2).visibility = View.GONE
            // INVISIBLE keeps the slug's space in the row, while the colour card is removed with
            // GONE.
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.INVISIBLE
        }
        // isLive matches "true" ignoring case, while the media flags below match "true" exactly.
        // Null or any other value hides the live group.
        if (!data.isLive.isNullOrEmpty()) {
            if (data.isLive.equals("true",true)) {
                holder.LiveupdateGroup.visible(true)
                holder.textLiveUpdate.text = data.liveLabel
            } else {
                holder.LiveupdateGroup.visible(false)
            }
        } else {
            holder.LiveupdateGroup.visible(false)
        }
        if (data.video.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
        }
        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).text =
            fromHtml(data.title)

        println("mChannelTitle imageView2" + data.squareImageUrl)
        // squareImageUrl is preferred. When it is null or empty, image is loaded even if it is
        // null too, and in that case Glide shows the noimages error drawable.
        if (!data.squareImageUrl.isNullOrEmpty()) {
            Glide.with(holder.itemView.context)
                .load(data.squareImageUrl)
                .placeholder(R.drawable.noimages)
                .error(R.drawable.noimages)
                .into(holder.itemView.findViewById(R.id.imageViewArticle))
        }else{
            Glide.with(holder.itemView.context)
                .load(data.image)
                .placeholder(R.drawable.noimages)
                .error(R.drawable.noimages)
                .into(holder.itemView.findViewById(R.id.imageViewArticle))
        }



        // The slug and the colour card below open the same topic listing, passing slugPath as url
        // and slugName as title. A failure to start it is logged, not thrown.
        holder.itemView.findViewById<TextView>(R.id.textViewSlugName)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                try {
                    val intent = Intent(getMContext(), TopicsListingFromTopNews::class.java)
                    intent.putExtra("url", data.slugPath)
                    intent.putExtra("title", data.slugName)
                    getMContext()?.startActivity(intent)
                } catch (e: Exception) {
                    println("mChannelTitle Exception " + e.message)
                }
            }
        })

        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // position is the adapter position at bind time. callIntent uses it as the
                    // index into the list it rebuilds from mNewsArrayList.
                    callIntent(position)

                }
            })





        holder.itemView.findViewById<CardView>(R.id.imageView2)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                try {
                    val intent = Intent(getMContext(), TopicsListingFromTopNews::class.java)
                    intent.putExtra("url", data.slugPath)
                    intent.putExtra("title", data.slugName)
                    getMContext()?.startActivity(intent)
                } catch (e: Exception) {
                    println("mChannelTitle imageView2" + e.message)
                }
            }
        })

        holder.itemView.findViewById<ImageView>(R.id.imageViewArticle)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                callIntent(position)
            }
        })



        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName)
            .setTextSize(
                mediumTextSize.toFloat()
            )

        if (data.video.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay)
                .setImageDrawable(mContext?.resources?.getDrawable(R.drawable.video_indicator,null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
        }
        // Each media flag must equal "true" exactly. A null flag counts as false, because the
        // nullable equals returns false for null.
        if (data.podcast.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast)
                .setImageDrawable(mContext?.resources?.getDrawable(R.drawable.poscast_icon,null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
        }

        if (data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics)
                .setImageDrawable(mContext?.resources?.getDrawable(R.drawable.visual_stories_icon,null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.GONE
        }
        if (data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide)
                .setImageDrawable(mContext?.resources?.getDrawable(R.drawable.image_gallery_icon,null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
        }



        // When two media flags are set, show exactly those two indicators
        if (data.video.equals("true") && data.podcast.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
        } else if (data.video.equals("true") && data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
        } else if (data.video.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility =
                View.VISIBLE
        } else if (data.podcast.equals("true") && data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
        } else if (data.podcast.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility =
                View.VISIBLE
        } else if (data.infographics.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility =
                View.VISIBLE
        }
    }

    // Refreshes the token, rebuilds the shared article list and opens the detail pager
    // at the clicked position.
    private fun callIntent(position: Int) {
        try {
            val intent = Intent(mContext, ArticleDetailRevampViewPager::class.java)
            // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the list
            // rebuild happens off the main thread and startActivity is called from a background
            // thread. The surrounding try covers only creating the intent and launching, not
            // failures inside the coroutine body.
            GlobalScope.launch {
                RemoteDataSource.getinstance().checkToken()
                // The lock on articleList keeps two quick taps from clearing and refilling the
                // list at the same time. The intent extras are added after the lock is released.
                synchronized(articleList) {
                articleList.clear()
                MMApp.get().articleLists.clear()
                // Each Article becomes an ArticleItem in the same order, so the position extra
                // indexes this rebuilt list just as it indexed mNewsArrayList. title and
                // articleUrl pass through fromHtml, which turns null values into empty strings.
                for (article in mNewsArrayList!!) {
                    val articleItemObj = ArticleItem()

                    articleItemObj.title = fromHtml(article.title)
                    articleItemObj.articleUrl = fromHtml(article.articleUrl)
                    articleItemObj.thumbnail = article.thumbnail

                    articleItemObj.slugName = article.slugName

                    articleItemObj.video = article.video
                    articleItemObj.image = article.image
                    articleItemObj.squareImageUrl = article.squareImageUrl
                    articleItemObj.setSlideshowIcon(article.slideshowIcon)
                    articleItemObj.setSlideshowIcon(article.slideshowIcon)
                    articleItemObj.podcast = article.podcast

                    articleItemObj.live = article.isLive
                    articleItemObj.infographics = article.infographics
                    articleItemObj.hybridContent = article.hybridContent

                    articleList.add(articleItemObj)
                }

                // The list is handed to MMApp only after the loop, so MMApp holds the filled list
                // when the detail pager starts.
                MMApp.get().articleLists = articleList
                }
                intent.putExtra("ChannelClicked", mChannelClicked)
                // pos carries mNum, position carries the tapped row, and ChannelClicked carries
                // the channel given to the adapter.
                intent.putExtra("pos", mNum)
                intent.putExtra("position", position)
                mContext?.startActivity(intent)
            }
        } catch (e: RuntimeException) {
            println("mChannelTitle Exception1 $e")
        }
    }

    private var filteredDataModelSectionArticle: MutableList<Article> = mutableListOf()

    private val DONOT_ENABLE_POSITION = "-1"

    var smallTextSize = 0

    private var mClickListner: ShowpagerAdapter.ItemClickListner? = null

    /**
     * These public constants run from 0 to 3 and are separate from the private TYPE_ codes that
     * getItemViewType returns.
     */
    companion object {

        const val TYPE_TOPSTORY = 0

        const val TYPE_ARTICLES = 1

        const val TYPE_ENUMARATED = 2

        const val TYPE_LOAD = 3
    }

    fun setLoaded() {
        isLoading = false
    }

    /**
     * Reads filteredDataModelSectionArticle, not the lists the adapter binds from. That list
     * starts empty.
     */
    fun getItem(position: Int): Article {
        return filteredDataModelSectionArticle!!.get(position)
    }

    private var isLoading = false

    private var visibleThreshold = 1

    private var lastVisibleItem = 0

    private var totalItemCount = 0

    /**
     * Fills the top row at position 0 from mNewsArrayList. It follows bindNormal's rules for slug
     * colour, live label and media pairs, but uses the top layout's own icon ids. When there is no
     * slug it hides both the slug and the colour card with GONE. It prefers image over thumbnail
     * and makes the whole row open the detail pager.
     */
    private fun bindTopView(holder: TOPHOLDER, data: Article, position: Int) {


        if (!data.slugName.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).text = fromHtml(data.slugName)?.toUpperCase();
            // Same colour rule as bindNormal: a channel title equal to "top news" picks the
            // article's sectionColorName.
            if (!this.mChannelTitle?.toLowerCase(Locale.ROOT).isNullOrEmpty() && this.mChannelTitle?.toLowerCase().equals("top news")) {
                color(holder.itemView.findViewById<CardView>(R.id.imageView2), data.sectionColorName?.toLowerCase())
            } else {
                color(holder.itemView.findViewById<CardView>(R.id.imageView2), this.mChannelTitle?.toLowerCase())
            }
            holder.itemView.findViewById<CardView>(R.id.imageView2).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.GONE
            holder.itemView.findViewById<CardView>(R.id.imageView2).visibility = View.GONE
        }
        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).text = fromHtml(data.title)
        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).textSize = mediumTextSize!!.toFloat()

        if (!data.isLive.isNullOrEmpty() && data.isLive.equals("true", true)) {
            visible(holder.LiveupdateGroup, true)
            holder.textLiveUpdate.text = data.liveLabel
        } else {
            visible(holder.LiveupdateGroup, false)
        }

        if (!data.image.isNullOrEmpty()) {
            // SIZE_ORIGINAL makes Glide decode the image at its full size instead of the
            // ImageView's measured size.
            Glide.with(holder.itemView.context)
                    .load(data.image)
                    .override(Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.noimages)
                    .error(R.drawable.noimages)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imageViewArticle))
        } else {
            Glide.with(holder.itemView.context)
                    .load(data.thumbnail)
                    .override(Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.noimages)
                    .error(R.drawable.noimages)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imageViewArticle))
        }
        // Here the whole row is clickable, while bindNormal wires only the title and the image.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                callIntent(position)
            }
        })

        // Trace for a null video flag: this line makes the play icon VISIBLE because null is not
        // "false", then the check below hides it because null is not "true". The icon ends up
        // visible only when video is exactly "true".
        if (data.video.equals("false")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
        }

        holder.itemView.findViewById<TextView>(R.id.textViewSlugName).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(mContext, TopicsListingFromTopNews::class.java).apply {
                    putExtra("url", data.slugPath)
                    putExtra("title", data.slugName)
                }
                mContext?.startActivity(intent)
            }
        })

        if (data.video.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).setImageDrawable(mContext?.resources?.getDrawable(R.drawable.video_indicator, null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
        }

        if (data.podcast.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).setImageDrawable(mContext?.resources?.getDrawable(R.drawable.poscast_icon, null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
        }

        if (data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).setImageDrawable(mContext?.resources?.getDrawable(R.drawable.visual_stories_icon, null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
        }

        if (data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).setImageDrawable(mContext?.resources?.getDrawable(R.drawable.image_gallery_icon, null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
        }

        // When two media types are flagged, show only the icons of the first matching pair
        if (data.video.equals("true") && data.podcast.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
        } else if (data.video.equals("true") && data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
        } else if (data.video.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
        } else if (data.podcast.equals("true") && data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
        } else if (data.podcast.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
        } else if (data.infographics.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE

        }

    }

    private fun fromHtml(html: String?): String {
        try {
            // Spans are dropped by toString, so bold text or links do not carry over. Null, empty
            // or unparsable input gives "", which keeps callers from ever receiving null.
            if (html.isNullOrEmpty()) {
                return ""
            } else {
                // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    Html.fromHtml(html).toString()
                }
            }
        } catch (e: Exception) {
            return ""
        }

    }

    /**
     * The id is the position itself, so after Remove the id of every later row shifts down by one.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // region ------------------------------- View holder classes --------------------------------
    class ViewHolderTypeFirstItem(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        /**
         * Holds the first-row text, frame and image. The holder registers itself as the row's
         * click listener, and its onClick does nothing.
         */
        var list_new_item_text: TextView

        var cardView: FrameLayout
        var newsImage: ImageView

        init {
            list_new_item_text = v.findViewById<View>(R.id.list_new_item_text) as TextView
            cardView = v.findViewById(R.id.newsFirstRow)
            newsImage = v.findViewById(R.id.newsImage)
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {

        }
    }

    /**
     * Same shape as ViewHolderTypeFirstItem, plus the web-exclusive label from
     * newsfirstrow_list_item_web.
     */
    class ViewHolderTypeFirstItemWebExclusive(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var list_new_item_text: TextView

        var cardView: FrameLayout
        var newsImage: ImageView
        var text_web: TextView

        init {
            text_web = v.findViewById<View>(R.id.text_web_exclusive_first) as TextView
            list_new_item_text = v.findViewById<View>(R.id.list_new_item_text) as TextView
            cardView = v.findViewById(R.id.newsFirstRow)
            newsImage = v.findViewById(R.id.newsImage)
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {

        }
    }

    /**
     * An inner class, so that the close button can call the adapter's Remove. The close button and
     * the whole row both use this holder as their listener, but only the closeAlert id does
     * anything.
     */
    inner class ViewHolderTypeAlert(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var newsAlert: TextView

        var newsAlertHeading: TextView

        var shareButton: Button

        var closeAlertImageButton: ImageButton

        var adImage: ImageView

        var adTextView: TextView

        init {
            newsAlert = v.findViewById(R.id.newsAlert)
            newsAlertHeading = v.findViewById(R.id.newsAlertHeading)
            shareButton = v.findViewById(R.id.shareButton)
            closeAlertImageButton = v.findViewById(R.id.closeAlert)
            adImage = v.findViewById(R.id.adImage)
            adTextView = v.findViewById(R.id.adTextView)
            closeAlertImageButton.setOnClickListener(this)
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {

            when (v.id) {
                R.id.closeAlert -> {
                    // Drop the alert row and remember that the alert has been shown
                    var position = adapterPosition
                    // NO_POSITION means the holder is no longer tied to an adapter row, for
                    // example during removal or a pending layout, so there is no valid row to
                    // remove.
                    if (position == RecyclerView.NO_POSITION) return

                    Remove(position)
                    val app = MMApp.get()
                    app.setNewsAlertShown(true)


                }

            }

        }
    }

    /**
     * Holder for _NATIVE promo rows. adImage is bound to the layout's newsImage id, and adCard
     * starts GONE, so a row with incomplete promo fields stays hidden unless bindAdsNAtive shows
     * it.
     */
    class ViewHolderTypeAd(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var adImage: ImageView
        var txtTitle: TextView
        var adCard: LinearLayout
        var nativeAdslinear: LinearLayout
        var imAds: ImageView
        var txtads: TextView
        var txtadsDesc: TextView
        var cardView: RelativeLayout
        var txtdes: TextView
        var primaryView: RelativeLayout

        init {
            adImage = v.findViewById(R.id.newsImage)
            txtTitle = v.findViewById(R.id.newsTextView)
            adCard = v.findViewById(R.id.adCard)
            nativeAdslinear = v.findViewById(R.id.nativeLinear)
            imAds = v.findViewById(R.id.imageViewAds)
            txtads = v.findViewById(R.id.textAds)
            txtadsDesc = v.findViewById(R.id.textDescription)
            cardView = v.findViewById(R.id.card)
            txtdes = v.findViewById(R.id.text_des_promo)
            primaryView = v.findViewById(R.id.custom_primary_view)
            adCard.visibility = View.GONE
        }

        override fun onClick(v: View) {
        }
    }

    /**
     * Holder for plain promo rows. adCard starts GONE here too, and unlike ViewHolderTypeAd this
     * holder has no title or description views for the promo itself.
     */
    class ViewHolderTypeAd_BANNER(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var adImage: ImageView
        var adCard: LinearLayout
        var nativeAdslinear: LinearLayout
        var imAds: ImageView
        var txtads: TextView
        var txtDesc: TextView
        var cardView: RelativeLayout
        var primaryView: RelativeLayout

        init {
            adImage = v.findViewById(R.id.adImage)
            adCard = v.findViewById(R.id.adCard)
            nativeAdslinear = v.findViewById(R.id.nativeLinear)
            imAds = v.findViewById(R.id.imageViewAds)
            txtads = v.findViewById(R.id.textAds)
            txtDesc = v.findViewById(R.id.textDescription)
            cardView = v.findViewById(R.id.card)
            primaryView = v.findViewById(R.id.custom_primary_view)
            adCard.visibility = View.GONE
        }

        override fun onClick(v: View) {
        }
    }

    // endregion

    class ViewHolderTypeChannel(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        override fun onClick(v: View) {}
        /**
         * Holds an ad image and card, with the card hidden from creation; onClick does nothing.
         * ViewHolderTypePager and ViewHolderTypeArticle below have the same shape.
         */
        var adImage: ImageView
        var adCard: LinearLayout

        init {
            adImage = v.findViewById(R.id.adImage)
            adCard = v.findViewById(R.id.adCard)
            adCard.visibility = View.GONE
        }
    }

    class ViewHolderTypePager(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        override fun onClick(v: View) {}
        var adImage: ImageView
        var adCard: LinearLayout

        init {
            adImage = v.findViewById(R.id.adImage)
            adCard = v.findViewById(R.id.adCard)
            adCard.visibility = View.GONE
        }
    }

    class ViewHolderTypeArticle(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        override fun onClick(v: View) {}
        var adImage: ImageView
        var adCard: LinearLayout

        init {
            adImage = v.findViewById(R.id.adImage)
            adCard = v.findViewById(R.id.adCard)
            adCard.visibility = View.GONE
        }
    }

    /**
     * Each findViewById result goes into a non-null property, so a missing id throws
     * NullPointerException when the holder is constructed. The same holds for the other holders in
     * this file.
     */
    class ViewHolderTypeNews(v: View) : RecyclerView.ViewHolder(v) {
        var newsTextView: TextView
        var newsImage: ImageView
        var normalNews: LinearLayout
        var videoIcon: ImageView
        var imageIcon: ImageView

        var nativeAdslinear: LinearLayout
        var imAds: ImageView
        var txtads: TextView
        var txtDesc: TextView
        var cardView: RelativeLayout
        var primaryView: RelativeLayout


        init {
            newsTextView = v.findViewById(R.id.newsTextView)
            newsImage = v.findViewById(R.id.newsImage)
            normalNews = v.findViewById(R.id.normal_news)

            videoIcon = v.findViewById(R.id.videoIcon)
            imageIcon = v.findViewById(R.id.imageIcon)

            nativeAdslinear = v.findViewById(R.id.nativeLinear)

            imAds = v.findViewById(R.id.imageViewAds)
            txtads = v.findViewById(R.id.textAds)
            txtDesc = v.findViewById(R.id.textDescription)
            cardView = v.findViewById(R.id.card)
            primaryView = v.findViewById(R.id.custom_primary_view)
        }

    }

    /**
     * Holder created for TYPE_WEB_EXCLUSIVE. onBindViewHolder fills newsTextView, webExclusiveText
     * and newsImage and puts the tap handler on cardView, leaving the other views as the layout
     * defines them.
     */
    class ViewHolderTypeWebExclusive(v: View) : RecyclerView.ViewHolder(v) {
        var newsTextView: TextView
        var newsImage: ImageView
        var normalNews: LinearLayout
        var videoIcon: ImageView
        var imageIcon: ImageView
        var webExclusiveText: TextView

        var nativeAdslinear: LinearLayout
        var imAds: ImageView
        var txtads: TextView
        var txtDesc: TextView
        var cardView: RelativeLayout
        var primaryView: RelativeLayout


        init {
            newsTextView = v.findViewById(R.id.newsTextView)
            newsImage = v.findViewById(R.id.newsImage)
            normalNews = v.findViewById(R.id.normal_news)

            videoIcon = v.findViewById(R.id.videoIcon)
            imageIcon = v.findViewById(R.id.imageIcon)
            webExclusiveText = v.findViewById(R.id.text_web_exclusive)

            nativeAdslinear = v.findViewById(R.id.nativeLinear)

            imAds = v.findViewById(R.id.imageViewAds)
            txtads = v.findViewById(R.id.textAds)
            txtDesc = v.findViewById(R.id.textDescription)
            cardView = v.findViewById(R.id.card)
            primaryView = v.findViewById(R.id.custom_primary_view)
        }



    }

    /**
     * Expects the row's root view to be a LinearLayout, throwing ClassCastException otherwise, and
     * appends a freshly inflated native card to it.
     */
    class ViewHolderTypeInmobi(context: Context, v: View) : RecyclerView.ViewHolder(v) {
        var card: CardView? = null
        var nativeAdslinear: LinearLayout
        var adView: View
        var imAds: ImageView
        var txtads: TextView
        var txtDesc: TextView
        var relativeLayout: RelativeLayout

        init {
            nativeAdslinear = v as LinearLayout
            // Inflating with a null parent means the layout parameters declared on the card's XML
            // root are not applied when it is added below.
            adView = LayoutInflater.from(context).inflate(R.layout.native_recycler_card_layout, null)

            imAds = adView.findViewById(R.id.imageViewAds)
            txtads = adView.findViewById(R.id.textAds)
            txtDesc = adView.findViewById(R.id.textDescription)
            relativeLayout = adView.findViewById(R.id.card)
            nativeAdslinear.addView(adView)
        }
    }
}

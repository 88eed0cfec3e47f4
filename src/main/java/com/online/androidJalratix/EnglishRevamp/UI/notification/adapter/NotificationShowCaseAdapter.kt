/*
 * Shows a list of Message objects in a RecyclerView, either as a sponsored image banner or as a
 * news card, and opens article screens when a row is tapped. getItemViewType picks the row kind
 * from mObjects, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * from the same mObjects entry. Tapping a news card finds that message in newsObjects and turns
 * every newsObjects entry that has an article URL into an ArticleItem. It also stores newsObjects
 * on MMApp and starts ArticleDetailRevampViewPager. Tapping a banner opens the message's url with
 * ACTION_VIEW and reports a promo view through TrackerEvents.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.notification.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.NotificationHubArticleViewpagerActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.Util.TimeAgo
import com.online.AndroidJalratix.beans.Message
import com.online.AndroidJalratix.tracker.TrackerEvents

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * mObjects sets the rows and the item count, while newsObjects is the list searched and handed on
 * when a news card is tapped. mTypeface styles the title and category text, and mNum is sent on as
 * the "pos" extra.
 */
class NotificationShowCaseAdapter(private val mContext: Context,
                                  var mObjects: ArrayList<Message>,
                                  var mTypeface: Typeface,
                                  var mNum: Int,
                                  var mLang: String,
                                  var mCurrentPos: Int, var newsObjects: ArrayList<Message>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * A position past the end of mObjects skips the whole branch and returns 0, not TYPE_NEWS.
     * That value still gets the news layout through the else branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        var type = 0
        try {
            var SPONSORED = ""
            if (mObjects.size > position) {
                val item = mObjects[position]
                // A null or empty type leaves SPONSORED as "", so the row is news. A "SPONSER"
                // message at position 1 is also news, because only position 0 qualifies.
                if (item!!.type != null && item.type.isNotEmpty()) {
                    SPONSORED = item.type
                }
                // Only a sponsored message at the top of the list is shown as an ad
                if (SPONSORED != null && position == 0 && SPONSORED == "SPONSER") {
                    type = TYPE_AD
                } else {
                    type = TYPE_NEWS
                }
            }


        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            type = TYPE_NEWS
        } catch (e: Exception) {
            e.printStackTrace()
            type = TYPE_NEWS
        }
        return type
    }


    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {

        val itemView: View
        when (type) {
            TYPE_AD -> {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_ad, parent, false)
                return ViewHolderTypeAd(itemView)
            }

            TYPE_NEWS -> {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_news, parent, false)
                return ViewHolderTypeNews(itemView)
            }
            else -> {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_news, parent, false)
                return ViewHolderTypeNews(itemView)
            }

        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position, not read from the holder, and the holder
        // is cast to the class that matches it.
        val viewType = getItemViewType(position)
        val item = mObjects[position]
        // Builds a label with the message's articleUrl, turns it into a JSON string literal and
        // prints it to standard output.
        var articleList = Gson().toJson("articleList " + item!!.articleUrl)
        println(articleList)

        if (viewType == TYPE_NEWS) {
            val viewHolderNews = holder as ViewHolderTypeNews
            val time = item.pushedOn
            var articleUrl = item.articleUrl


            if (time != null) {
                // pushedOn is read as local time in this exact pattern. If parsing fails,
                // convertedDate stays null and timeTextView is not changed on this bind.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                var convertedDate: Date? = null
                try {
                    convertedDate = sdf.parse(time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                if (convertedDate != null) {
                    val nowDate = Date()
                    val milis = convertedDate.time

                    // Elapsed milliseconds go to TimeAgo.toDuration. For example, a message pushed
                    // two hours ago gives 7,200,000.
                    var different = nowDate.time - milis
                    try {
                        viewHolderNews.timeTextView.text = "" + TimeAgo.toDuration(different)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }

            val newsMessage = item.message
            // From the channel object, title fills the category label and code is the channel
            // passed on a tap. name is read here but not used later in this method.
            val category = item.channelCode
            val CATEGORY_NAME = category?.title
            val CHANNEL_CODE = category?.code
            val CHANNEL_NAME = category?.name

            if (newsMessage != null) {
                viewHolderNews.newsTextViewTitle.text = newsMessage
                viewHolderNews.newsTextViewTitle.typeface = mTypeface

            }
            if (CATEGORY_NAME != null) {
                viewHolderNews.categotyText.text = CATEGORY_NAME
                viewHolderNews.categotyText.typeface = mTypeface

            }


            // The listener holds on to this bind's item and CHANNEL_CODE. A message with no
            // channel code does nothing when tapped.
            viewHolderNews.cardView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {


                    var articleList = Gson().toJson("articleList " + v)
                    println(articleList)
                    if (CHANNEL_CODE != null) {
                        try {
                            // indexOf relies on Message equality against newsObjects. A result of
                            // -1 means the message is not there, so no screen opens.
                            var v = newsObjects!!.indexOf(item)
                            var articleList = Gson().toJson("articleList " + v)
                            println(articleList)
                            if (v >= 0)
                                // This goes to the three-argument callIntent, which opens
                                // ArticleDetailRevampViewPager.
                                callIntent(v, CHANNEL_CODE, newsObjects)
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                }
            })


            // The visibility is set back to VISIBLE first because holders are reused. Then a null
            // or empty articleUrl hides "read more".
            viewHolderNews.readMore.visibility = View.VISIBLE

            if (articleUrl != null) {
                if (articleUrl == "") {
                    viewHolderNews.readMore.visibility = View.GONE
                }

            } else {
                viewHolderNews.readMore.visibility = View.GONE

            }
            // A missing or empty category title hides viewHub, and any other title shows it.
            val T = CATEGORY_NAME ?: ""

            if (T == "") {
                viewHolderNews.viewHub.visibility = View.GONE
            } else {
                viewHolderNews.viewHub.visibility = View.VISIBLE
            }

            // The category icon is always the bundled default drawable, whatever the channel.
            Glide.with(mContext).load(R.drawable.mm_default).into(viewHolderNews.categotyIcon)

        }

        if (viewType == TYPE_AD) {
            val viewHolderAd = holder as ViewHolderTypeAd
            val mobileAd = item.adUrl

            // A null or empty adUrl shows the noimage placeholder and sets no click listener. A
            // failed load of a real URL falls back to the same placeholder.
            if (mobileAd != null) {
                if (mobileAd == "") {
                    Glide.with(mContext).load(R.drawable.noimage).into(viewHolderAd.adImage)

                } else {
                    Glide.with(mContext).load(mobileAd).error(R.drawable.noimage).into(viewHolderAd.adImage)
                    viewHolderAd.adImage.setOnClickListener(View.OnClickListener {
                        val url = item.url
                        if (url != null) {
                            try {
                                // Tracking runs only after startActivity returns. If no app can
                                // handle the URL, a toast is shown instead and the view is not
                                // tracked.
                                val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                mContext.startActivity(openUrlIntent)
                                TrackerEvents.trackViewedPromo(Tracker.instance(), mContext, item.adId, item.message, MMApp.get().parentChannelName, "sponsored", MMApp.get().subsectionTitlelName, item.url)
                            } catch (anfe: ActivityNotFoundException) {
                                Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })


                }
            } else {
                Glide.with(mContext).load(R.drawable.noimage).into(viewHolderAd.adImage)

            }


        }

    }


    override fun getItemCount(): Int {
        return mObjects.size
    }


    /**
     * Holds the views of notification_hub_news, looked up once per holder and reused on each bind.
     */
    inner class ViewHolderTypeNews(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        var newsTextViewTitle: TextView = v.findViewById<View>(R.id.newsTextViewTitle) as TextView

        var cardView: LinearLayout = v.findViewById<View>(R.id.normal_news) as LinearLayout

        var timeTextView: TextView = v.findViewById<View>(R.id.timeTextView) as TextView

        var categotyText: TextView = v.findViewById<View>(R.id.categotyText) as TextView
        var categotyIcon: ImageView = v.findViewById<View>(R.id.categotyIcon) as ImageView
        var readMore: TextView = v.findViewById(R.id.readMore)


        var viewHub: View = v.findViewById(R.id.viewHub)

    }


    /**
     * Holds the views of notification_hub_ad. Only adImage is written by this adapter.
     */
    inner class ViewHolderTypeAd(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        var adImage: ImageView = v.findViewById(R.id.adImage)
        var adTextView: TextView = v.findViewById(R.id.adTextView)
    }


    companion object {
        /**
         * These values only need to differ from each other and from 0, the value getItemViewType
         * returns past the end of the list.
         */
        private val TYPE_AD = 1
        private val TYPE_NEWS = 4

    }


    /**
     * Works only from newsObjects and returns early when it is null or empty. position is the
     * tapped message's index in the full, unfiltered newsObjects.
     */
    private fun callIntent(position: Int, mChannelClicked: String, list: ArrayList<Message>?) {
        if (newsObjects == null || newsObjects!!.isEmpty()) {
            return;
        }
        var articleList = ArrayList<ArticleItem>()
        newsObjects!!.withIndex().forEach {
            val (index, value) = it
            // An entry is kept only if its articleUrl is still non-empty after HTML decoding. For
            // example, a null or empty URL skips that message.
            val link = value.articleUrl?.fromHtml()
            if (link != null && link.isNotEmpty()) {
                val item = ArticleItem()
                // The title and URL are HTML-decoded, while slug, media and icon fields are copied
                // over as they are.
                item.title = value.message.fromHtml()
                item.articleUrl = value.articleUrl?.fromHtml()
                item.slugName = value.url
                item.image = value.image
                item.video = value.video
                item.slideshowIcon = value.slideshowIcon
                item.squareImageUrl = value.squareImageUrl
                item.hybridContent = value.hybridContent
                item.hybridContent = value.hybrid
                articleList.add(item)
                var articleList = "articleList jordan " + Gson().toJson(value.hybridContent)
                println(articleList)

            }
        }


        val gson = Gson()
        var articleList1 = Gson().toJson("articleList jordan " + gson.toJson(articleList))
        println(articleList1)

        // If no entry had an article URL, no screen is started.
        if (articleList.isNotEmpty()) {
            val intentSh = Intent(mContext, ArticleDetailRevampViewPager::class.java)
            intentSh.putExtra("ChannelClicked", mChannelClicked)
            intentSh.putExtra("pos", mNum)
            intentSh.putExtra(ArticleDetailRevampViewPager.ARTICLELIST, articleList as Serializable)
            // The full newsObjects goes to MMApp as well as the serialized ArticleItem list, so
            // the next screen can reach the original messages.
            MMApp.get().setTempMessageArrayList(newsObjects)
            intentSh.putExtra("position", position)
            mContext.startActivity(intentSh)

        }

    }


    /**
     * Takes a time in seconds and multiplies it by 1000 for DateUtils. It returns an abbreviated
     * relative span, such as minutes or hours ago, measured against the current clock at
     * one-second granularity.
     */
    private fun getDate(time: Long): String {


        var ago = DateUtils.getRelativeTimeSpanString(time * 1000, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE)
        return "" + ago
    }

    /**
     * Starts NotificationHubArticleViewpagerActivity with only the channel, mNum and position as
     * extras. The messages reach that screen through MMApp, not through the intent.
     */
    private fun callIntent(position: Int, mChannelClicked: String) {

        if (newsObjects == null || newsObjects!!.isEmpty()) {
            return
        }


        val intntnull = Intent(mContext, NotificationHubArticleViewpagerActivity::class.java)
        intntnull.putExtra("ChannelClicked", mChannelClicked)
        intntnull.putExtra("pos", mNum)

        MMApp.get().setTempMessageArrayList(newsObjects)
        intntnull.putExtra("position", position)


        mContext.startActivity(intntnull)


    }

    /**
     * Decodes HTML entities and markup to plain text, e.g. "&amp;" becomes "&". Null or empty
     * input, or any exception, yields "". API 24 and up uses FROM_HTML_MODE_LEGACY, and older
     * releases use the single-argument form.
     */
    private fun String?.fromHtml(): String {
        return try {
            if (isNullOrEmpty()) ""
            else
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(this).toString()
                }
        } catch (e: Exception) {
            ""
        }

    }
}

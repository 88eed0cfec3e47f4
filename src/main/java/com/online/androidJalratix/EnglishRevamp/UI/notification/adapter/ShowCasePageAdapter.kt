/*
 * A RecyclerView adapter that shows a list of Message objects as sponsored ad cards or news cards.
 * getItemViewType picks the card type for each row, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the message at that position. Tapping an ad opens its
 * url with ACTION_VIEW and logs a promo event. Tapping a news card finds the same message in
 * newsObjects and, through callIntent, starts NotificationHubArticleViewpagerActivity, handing
 * newsObjects over via the application object. mObjects decides which rows are shown, but a news
 * card only opens if its message is also found in newsObjects.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.notification.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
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
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.NotificationHubArticleViewpagerActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.Util.TimeAgo
import com.online.AndroidJalratix.beans.Message
import com.online.AndroidJalratix.tracker.TrackerEvents

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * mObjects supplies the rows and the item count; newsObjects is the separate list sent to the
 * article screen and may be null, in which case news taps do nothing.
 */
class ShowCasePageAdapter(private val mContext: Context,
                          var mObjects: ArrayList<Message>,
                          var mTypeface: Typeface,
                          var mNum: Int,
                          var mLang: String,
                          var mCurrentPos: Int,
                          var newsObjects: ArrayList<Message>?)
    : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Only the first row can be an ad: for types ["SPONSER", "SPONSER", null] this returns 1, 4,
     * 4, so a "SPONSER" message anywhere else is drawn as a news card.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            val size = mObjects.size
            if (size > position) {
                val type = mObjects[position].type
                if (type != null) {
                    if (position == 0 && type.equals("SPONSER")) {
                        return TYPE_AD
                    }
                }
                return TYPE_NEWS
            }
            // A position past the end returns 0, which onCreateViewHolder treats like a news row.
            return 0
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return TYPE_NEWS
    }

    /**
     * View types come only from getItemViewType, so the else branch handles the out-of-range value
     * 0 with the news layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val mView: View
        when (viewType) {
            TYPE_AD -> {
                mView = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_ad, parent, false)
                return ViewHolderTypeAd(mView)
            }
            TYPE_NEWS -> {
                mView = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_news, parent, false)
                return ViewHolderTypeNews(mView)
            }
            else -> {
                mView = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_news, parent, false)
                return ViewHolderTypeNews(mView)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The type is computed again rather than read from the holder; it matches the holder made
        // for this row as long as mObjects has not changed between creation and binding.
        val viewType = getItemViewType(position)
        val msg = mObjects[position]
        when (viewType) {
            TYPE_AD -> {
                val viewHolderTypeAd = viewHolder as ViewHolderTypeAd
                val adImageUrl = msg.adUrl
                if (adImageUrl != null) {
                    // An empty ad URL shows the placeholder image, and this branch sets no click
                    // listener.
                    if (adImageUrl == "") {
                        Glide.with(mContext).load(R.drawable.noimage).into(viewHolderTypeAd.adImage)
                    } else {
                        Glide.with(mContext).load(adImageUrl).error(R.drawable.noimage).into(viewHolderTypeAd.adImage)
                        viewHolderTypeAd.adImage.setOnClickListener(View.OnClickListener {
                            val actionUrl = msg.url
                            if (actionUrl != null) {
                                val intent: Intent
                                try {
                                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
                                    mContext.startActivity(intent)
                                    // The promo event is logged only after startActivity returns,
                                    // so a missing handler shows the toast and records nothing.
                                    TrackerEvents.trackViewedPromo(Tracker.instance(), mContext, msg.adId, msg.message, MMApp.get().parentChannelName,
                                            "sponsored", MMApp.get().subsectionTitlelName, msg.url)
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    }
                } else {
                    Glide.with(mContext).load(R.drawable.noimage).into((viewHolderTypeAd as ViewHolderTypeAd).adImage)
                }
            }
            TYPE_NEWS -> {
                val viewHolderTypeNews = viewHolder as ViewHolderTypeNews
                val messageTime = msg.pushedOn
                val link = msg.articleUrl
                if (messageTime != null) {
                    // pushedOn is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time
                    // zone; if parsing fails the date stays null and the time text is left as it
                    // was.
                    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    var mParsedDate: Date? = null
                    try {
                        mParsedDate = df.parse(messageTime)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    val tempTime = mParsedDate?.time
                    val pushedOn = Date().time
                    try {
                        // The age is passed in milliseconds: a message pushed 90 seconds ago gives
                        // 90000 to TimeAgo.toDuration.
                        if (tempTime != null) viewHolderTypeNews.timeTextView.text = "" + TimeAgo.toDuration(pushedOn - tempTime)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val message = msg.message
                val channelCode = msg.channelCode
                val channelTitle = channelCode?.title
                val code = channelCode?.code
                var name: String? = channelCode?.name
                if (message != null) {
                    viewHolderTypeNews.newsTextViewTitle.text = message
                    viewHolderTypeNews.newsTextViewTitle.setTypeface(mTypeface)
                }
                if (channelTitle != null) {
                    viewHolderTypeNews.categotyText.text = channelTitle
                    viewHolderTypeNews.categotyText.setTypeface(mTypeface)
                }
                // normal_news
                viewHolderTypeNews.cardView.setOnClickListener(View.OnClickListener {
                    if (code != null) {
                        try {
                            // indexOf relies on Message equality; a null newsObjects or a message
                            // not found gives -1, and the tap is ignored. The index passed on
                            // belongs to newsObjects, not to this adapter's position.
                            val pos = newsObjects?.indexOf(msg) ?: -1
                            if (pos >= 0) {
                                callIntent(pos, code)
                            }

                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                    }
                })

                /* Read more visibility */
                viewHolderTypeNews.readMore.visibility = View.VISIBLE
                // Read more is made visible first so a recycled row does not keep an earlier GONE,
                // and it is then hidden again when the link is null or empty.
                if (link != null) {
                    if (link == "") {
                        viewHolderTypeNews.readMore.visibility = View.GONE
                    }
                } else {
                    viewHolderTypeNews.readMore.visibility = View.GONE
                }

                // channelCode
                if (channelCode != null) {
                    // A missing name becomes "", which matches no case below and gets the default
                    // logo icon.
                    if (name == null) {
                        name = ""
                    }

                    var channelTitleString = ""


                    if (channelTitle != null) {
                        channelTitleString = channelTitle
                    }

                    // A null or empty channel title hides the hub view; any other title shows it.
                    if (channelTitleString == "") {
                        //selected hub is null.there is no need of view
                        viewHolderTypeNews.viewHub.visibility = View.GONE
                    } else {
                        viewHolderTypeNews.viewHub.visibility = View.VISIBLE
                    }


                    // "Just In" and "LatestNews" share one icon, as do "India" and "Nation";
                    // matching is exact and case-sensitive.
                    val icon: Int = when (name) {

                        "Just In" -> R.drawable.ic_hub_latest
                        "Business" -> R.drawable.ic_hub_bussiness
                        "LatestNews" -> R.drawable.ic_hub_latest
                        "India" -> R.drawable.ic_hub_india
                        "Kerala" -> R.drawable.ic_hub_kerala
                        "World" -> R.drawable.ic_hub_world
                        "Sports" -> R.drawable.ic_hub_sports
                        "Nation" -> R.drawable.ic_hub_india
                        "Cricket" -> R.drawable.ic_hub_cricket
                        else -> R.drawable.ic_noti_mm_logo
                    }

                    Glide.with(mContext).load(icon).into(viewHolderTypeNews.categotyIcon)
                }
            }
        }
    }

    /**
     * The argument is treated as seconds and multiplied by 1000, so 1000 becomes 1000000 ms before
     * it is formatted as an abbreviated span relative to now.
     */
    private fun getDate(milliSeconds: Long): String {
        val mDate = DateUtils.getRelativeTimeSpanString(milliSeconds * 1000,
                System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE)
        return "" + mDate
    }

    /**
     * The news card's views are looked up once when the holder is created, so binding a recycled
     * row does not search the view tree again.
     */
    inner class ViewHolderTypeNews(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        var newsTextViewTitle: TextView = v.findViewById(R.id.newsTextViewTitle)
        var cardView: LinearLayout = v.findViewById(R.id.normal_news)
        var timeTextView: TextView = v.findViewById(R.id.timeTextView)
        var categotyText: TextView = v.findViewById(R.id.categotyText)
        var categotyIcon: ImageView = v.findViewById(R.id.categotyIcon)
        var readMore: TextView = v.findViewById(R.id.readMore)
        var viewHub: View = v.findViewById(R.id.viewHub)
    }

    /**
     * Holds the ad card's image and text views, looked up once per holder.
     */
    inner class ViewHolderTypeAd(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        var adImage: ImageView = v.findViewById(R.id.adImage)
        var adTextView: TextView = v.findViewById(R.id.adTextView)
    }

    /**
     * Does nothing when newsObjects is null or empty. The "pos" extra carries mNum, while
     * "position" carries the index within newsObjects.
     */
    private fun callIntent(position: Int, mChannelClicked: String) {
        val newsObjects = this.newsObjects
        if (newsObjects != null) {
            if (!newsObjects.isEmpty()) {
                val i: Intent

                i = Intent(mContext, NotificationHubArticleViewpagerActivity::class.java)
                i.putExtra("ChannelClicked", mChannelClicked)
                i.putExtra("pos", mNum)

                // The list is handed over through the application object, not the intent
                MMApp.get().tempMessageArrayList = newsObjects
                // This index points into the list just stored on MMApp, which is newsObjects, not
                // mObjects.
                i.putExtra("position", position)
                mContext.startActivity(i)

            }

        }
    }

    /**
     * The row count comes only from mObjects; newsObjects has no effect on it.
     */
    override fun getItemCount(): Int {
        return mObjects.size
    }

    companion object {

        /**
         * The view types are 1 for ads and 4 for news; getItemViewType also returns 0 for
         * out-of-range positions, which is shown as news.
         */
        private val TYPE_AD = 1
        private val TYPE_NEWS = 4
    }



}

package com.online.AndroidJalratix.EnglishRevamp.UI

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article
import com.online.AndroidJalratix.tracker.TrackerEvents
import java.util.ArrayList

class ArticleSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Image loads throw NullPointerException when this is unset; the branch's try logs it.
     */
    private var mContext: Context? = null
    private var mObjects: List<Any?>? = null
    private val mNewsArrayList: ArrayList<Article>?

    private var mTypeface: Typeface? = null


    private val mIsSystemFont: Boolean

    private val largeTextSize: Int


    /**
     * Both holder layouts must contain groupLiveUpdates and textViewLiveUpdates; a missing or
     * differently typed view makes creating the holder throw.
     */
    class NORMALHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val LiveupdateGroup: Group
        val textLiveUpdate: TextView

        init {
            LiveupdateGroup = itemView.findViewById<View>(R.id.groupLiveUpdates) as Group
            textLiveUpdate = itemView.findViewById<View>(R.id.textViewLiveUpdates) as TextView
        }
    }

    class TOPHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val LiveupdateGroup: Group
        val textLiveUpdate: TextView

        init {
            LiveupdateGroup = itemView.findViewById<View>(R.id.groupLiveUpdates) as Group
            textLiveUpdate = itemView.findViewById<View>(R.id.textViewLiveUpdates) as TextView
        }
    }

    class AdmobBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var adLayout: RelativeLayout

        init {
            val view1 = view.findViewById<View>(R.id.adLayout)
            // The adLayout view must be a RelativeLayout, or creating the holder throws.
            adLayout = view1 as RelativeLayout
        }
    }


    /**
     * Dispatches on the holder's runtime class; the first matching branch binds the row.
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

            if (mObjects == null) throw NullPointerException()
            // The entry at this position must be an Article; any other type throws
            // ClassCastException here, outside the try.
            val o: Any? = mObjects!![position]

            val itemArticle = o as Article
            try {
                val itemHolder = holder as ViewHolderTypeFirstItemWebExclusive

                val headline = itemArticle.title
                if (headline != null) {
                    // An empty headline leaves whatever text the view already had.
                    if (headline != "") {
                        if (mTypeface != null) {
                            itemHolder.list_new_item_text.setTypeface(mTypeface)
                            if (mIsSystemFont) {
                                // The larger size applies only when a typeface is set and
                                // mIsSystemFont is true; setTextSize(float) takes sp.
                                itemHolder.list_new_item_text.setTextSize(largeTextSize.toFloat())
                            }
                        }

                        // The headline is parsed as HTML inside bold tags, so markup and entities
                        // in the title are rendered, not shown as text.
                        itemHolder.list_new_item_text.text = Html.fromHtml("<b>" + headline + "</b>")

                    }
                }

                val m_web = itemArticle.webExclusive
                if (m_web != null) {
                    itemHolder.text_web.text = m_web.toUpperCase()
                }

                // Falls back from the mobile image to the web image, then to the thumbnail
                val image = if (itemArticle.imgMob != null) {
                    if (itemArticle.imgMob == "") {
                        // Worked cases: imgMob "" with imgWeb "x.jpg" gives "x.jpg"; imgMob ""
                        // with imgWeb "" gives the thumbnail; imgMob "" with imgWeb null gives
                        // null, which shows noimage.
                        if (itemArticle.imgWeb != null && itemArticle.imgWeb == "") itemArticle.thumbnail else itemArticle.imgWeb
                    } else {
                        itemArticle.imgMob
                    }
                } else {
                    if (itemArticle.imgWeb != null) {
                        if (itemArticle.imgWeb == "") itemArticle.thumbnail else itemArticle.imgWeb
                    } else itemArticle.thumbnail
                }

                // A null or empty URL shows the noimage drawable directly, without crop or
                // placeholder.
                if (image != null) {
                    if (image == "") {
                        val mContext1 = mContext ?: throw NullPointerException()
                        Glide.with(mContext1).load(R.drawable.noimage).into(itemHolder.newsImage)
                    } else {
                        val mContext1 = mContext ?: throw NullPointerException()
                        // noimage covers both the loading period and a failed load.
                        Glide.with(mContext1).load(image)
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .centerCrop().into(itemHolder.newsImage)
                    }


                } else {
                    val mContext1 = mContext ?: throw NullPointerException()
                    Glide.with(mContext1).load(R.drawable.noimage).into(itemHolder.newsImage)
                }

                itemHolder.cardView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {

                        try {
                            val mNewsArrayList1 = getMNewsArrayList()
                            if (mNewsArrayList1 == null) throw NullPointerException()
                            // The click position comes from looking the article up by equality in
                            // the list, not from the bind position, so it stays right if rows
                            // shift; with equal articles the first match wins, and nothing opens
                            // when it is absent.
                            val pos = mNewsArrayList1.indexOf(itemArticle)

                            if (pos >= 0) {
                                callIntent(pos)
                            }
                        } catch (e: ClassCastException) {

                            // Only these two exceptions are caught; any other escapes the click
                            // handler.
                            e.printStackTrace()
                        } catch (e: NumberFormatException) {

                            e.printStackTrace()
                        }


                    }
                })


            } catch (e: NullPointerException) {
                // A missing context or view is logged, and the row stays partly bound.
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } else if (holder is ViewHolderTypeAlert) {
            if (mObjects == null) throw NullPointerException()
            val o: Any? = mObjects!![position]

            val itemArticle = o as Article
            try {
                val alertHolder = holder as ViewHolderTypeAlert
                val content = itemArticle.mmNotification
                // Content and pid are captured at bind time, so sharing uses these values.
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
                            // The heading tap works only when mContext is a MainActivity;
                            // otherwise the cast fails and is logged.
                            val activity = mContext as MainActivity

                            activity.moveToLastPosition()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }


                })

                val image = itemArticle.notificationPowered
                if (image != null) {
                    // The ad label is shown only for a non-empty notificationPowered image; null
                    // or empty hides it.
                    if (image != "") {
                        val mContext = this.mContext ?: throw NullPointerException()
                        Glide.with(mContext).load(image).error(R.drawable.noimage).into(alertHolder.adImage)
                        alertHolder.adTextView!!.visibility = View.VISIBLE
                        alertHolder.adImage!!.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(view: View) {
                                val engUrl = itemArticle.engUrl

                                // A null engUrl makes the image tap do nothing.
                                if (engUrl != null) {
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(engUrl))


                                        // The promo event is sent before startActivity, so it is
                                        // tracked even when no app can open the link.
                                        TrackerEvents.trackViewedPromo(Tracker.instance(), getMContext(), itemArticle.adId, null, MMApp.get().parentChannelName, "sponsored", MMApp.get().subsectionTitlelName, engUrl)

                                        if (getMContext() == null) throw NullPointerException()
                                        getMContext()!!.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        // No app handles this URL, so a short toast is shown.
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
            // Banner and native ad rows are bound by their own helpers.
            bindAdsBanner( holder,position)
        }else if(holder is ViewHolderTypeAd){
            bindAdsNAtive( holder,position)
        }else if (holder is AdmobBannerViewHolder) {
            System.out.println("Alex Rowan here ..........")
            val viewHolder = holder

            if (mObjects == null) throw NullPointerException()
            val o: Any? = mObjects!![position]

            // The entry at this position must be an AdView.
            val ad = o as AdView
            // Make sure we are starting with a clean slate (just in case)
            val adLayout = viewHolder.adLayout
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
            // A view can have only one parent, so addView throws IllegalStateException if the ad
            // is still attached elsewhere; detaching first lets one AdView move between recycled
            // rows.
            adLayout.addView(ad)

        }


    }
}

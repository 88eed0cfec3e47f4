package com.online.AndroidJalratix.EnglishRevamp.UI

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.R

// Nested view holders of ArticleSectionAdapter, which bind the ad, news, inmobi and
// web-exclusive item layouts.
class ArticleSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolderTypeChannel(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        override fun onClick(v: View) {}
        var adImage: ImageView
        var adCard: LinearLayout

        init {
            adImage = v.findViewById(R.id.adImage)
            adCard = v.findViewById(R.id.adCard)
            // Hidden when the holder is created. init does not run again on reuse, so a recycled
            // holder keeps whatever visibility binding last set.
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


        /**
         * Views are looked up once per holder, not on every bind. These properties are non-null,
         * so every id must exist in the inflated layout.
         */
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


        /**
         * Same lookups as the news holder, plus text_web_exclusive, which the web-exclusive layout
         * must also contain.
         */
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

    class ViewHolderTypeInmobi(context: Context, v: View) : RecyclerView.ViewHolder(v) {
        var card: CardView? = null
        var nativeAdslinear: LinearLayout
        var adView: View
        var imAds: ImageView
        var txtads: TextView
        var txtDesc: TextView
        var relativeLayout: RelativeLayout

        init {
            // The holder's root view must be a LinearLayout, or this cast throws when the holder
            // is created.
            nativeAdslinear = v as LinearLayout
            // Inflated with no parent, so the card's root layout params are not applied; the
            // LinearLayout sets them when the card is added below.
            adView = LayoutInflater.from(context).inflate(R.layout.native_recycler_card_layout, null)

            imAds = adView.findViewById(R.id.imageViewAds)
            txtads = adView.findViewById(R.id.textAds)
            txtDesc = adView.findViewById(R.id.textDescription)
            relativeLayout = adView.findViewById(R.id.card)
            // Runs once per holder, so a recycled holder keeps exactly one card; binding code must
            // only update these child views, not add the card again.
            nativeAdslinear.addView(adView)
        }
    }

}

package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.R

class ShowCasePageFragmentEng : Fragment() {

    /**
     * Being an inner class, the adapter keeps a reference to the enclosing fragment. The holder
     * type is the generic ViewHolder, so each row type must be cast to its own holder class.
     */
    inner class ShowCasePageAdapter

        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // News row holder: looks up the row's views by id and exposes them through properties.
        inner class ViewHolderTypeNews(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * Every id below must exist in the inflated row layout. A missing id gives null, and
             * assigning it to these non-null types throws when the holder is created. The lookups
             * run once per holder and are reused on every rebind.
             */
            var newsTextViewTitle: TextView = v.findViewById(R.id.newsTextViewTitle)
            var moreButton: Button = v.findViewById(R.id.moreButton)
            var titleCard: LinearLayout = v.findViewById(R.id.titleCard)

            /**
             * Several property names differ from their ids, so search the layout by id, not by
             * property name.
             */
            var cardView: RelativeLayout = v.findViewById(R.id.newsFirstRow)
            var newsTextView: TextView = v.findViewById(R.id.newsTextView)
            var newsImage: ImageView = v.findViewById(R.id.newsImage)
            var normalNews: LinearLayout = v.findViewById(R.id.normal_news)

            var videoIcon: ImageView = v.findViewById(R.id.videoIcon)
            var imageIcon: ImageView = v.findViewById(R.id.imageIcon)
            var text_web_exclusive: TextView = v.findViewById(R.id.text_web_exclusive)

            var newsTextView1: TextView = v.findViewById(R.id.newsTextView1)
            var newsImage1: ImageView = v.findViewById(R.id.newsImage1)
            var normalNews1: LinearLayout = v.findViewById(R.id.normal_news1)

            var videoIcon1: ImageView = v.findViewById(R.id.videoIcon1)
            var imageIcon1: ImageView = v.findViewById(R.id.imageIcon1)
            var text_web_exclusive1: TextView = v.findViewById(R.id.text_web_exclusive1)

            var newsTextView2: TextView = v.findViewById(R.id.newsTextView2)
            var newsImage2: ImageView = v.findViewById(R.id.newsImage2)
            var normalNews2: LinearLayout = v.findViewById(R.id.normal_news2)

            var videoIcon2: ImageView = v.findViewById(R.id.videoIcon2)
            var imageIcon2: ImageView = v.findViewById(R.id.imageIcon2)
            var text_web_exclusive2: TextView = v.findViewById(R.id.text_web_exclusive2)

            var authorImage: ImageView = v.findViewById(R.id.authorimage)
            var authorRel: RelativeLayout = v.findViewById(R.id.author_rel)
            var authorName: TextView = v.findViewById(R.id.author)
            var authorDesignation: TextView = v.findViewById(R.id.authorDesigantion)

            var anotherShowCard: LinearLayout = v.findViewById(R.id.anotherShowCard)
            var anotherShowCardTitle: TextView = v.findViewById(R.id.anotherShowCardTitle)

            //Native Ad
            var nativeAdslinear: LinearLayout = v.findViewById(R.id.nativeLinear)
            var imAds: ImageView = v.findViewById(R.id.imageViewAds)
            var txtads: TextView = v.findViewById(R.id.textAds)
            var txtDesc: TextView = v.findViewById(R.id.textDescription)
            var cardViewAds: RelativeLayout = v.findViewById(R.id.card)
            /**
             * Unlike the other fields, this one is a val and cannot be reassigned after
             * construction.
             */
            val primaryView: RelativeLayout = v.findViewById(R.id.custom_primary_view)
            var line: View = v.findViewById(R.id.line_sep)

        }


    }
}

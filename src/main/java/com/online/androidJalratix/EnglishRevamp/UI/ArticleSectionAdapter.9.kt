package com.online.AndroidJalratix.EnglishRevamp.UI

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R

// This file is an excerpt of the class ArticleSectionAdapter. It holds the HTML-to-text helper,
// the item id lookup and the view holders for the list items, with their views and click handling.
// Members used here and declared in other parts of the class:
// fun Remove(position: Int)
class ArticleSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Converts HTML to plain text. The spans are dropped by toString, so only the characters
     * remain. Null, empty and unparseable input all give an empty string, so callers never get
     * null.
     */
    private fun fromHtml(html: String?): String {
        try {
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
            // A parsing failure is swallowed here and yields an empty string rather than an
            // exception.
            return ""
        }

    }

    /**
     * The id equals the row index, so after Remove shifts rows, an item that was below the removed
     * one gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Nullable because findViewById returns null when the inflated layout has no live-update
     * views.
     */
    class NORMALHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val LiveupdateGroup: Group?

        val textLiveUpdate: TextView?

        init {
            LiveupdateGroup = itemView.findViewById(R.id.groupLiveUpdates)
            textLiveUpdate = itemView.findViewById(R.id.textViewLiveUpdates)
        }


    }

    class TOPHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val LiveupdateGroup: Group?

        val textLiveUpdate: TextView?

        init {
            LiveupdateGroup = itemView.findViewById(R.id.groupLiveUpdates)
            textLiveUpdate = itemView.findViewById(R.id.textViewLiveUpdates)
        }


    }


    // region ------------------------------- View holder classes --------------------------------
    class ViewHolderTypeFirstItem(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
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

    class AdmobBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var adLayout: RelativeLayout

        init {
            adLayout = view.findViewById(R.id.adLayout)
        }

    }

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
     * Inner, unlike the other holders, because the close handler calls the adapter's Remove.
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
            // The close button and the whole row share this listener, so onClick has to tell them
            // apart by view id.
            closeAlertImageButton.setOnClickListener(this)
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {

            // Only the close button acts. A tap elsewhere on the alert row falls through with no
            // effect.
            when (v.id) {
                R.id.closeAlert -> {
                    // Drop the alert row and remember that the alert has been shown
                    var position = position

                    // position is the holder's own adapter position when tapped, so the row
                    // removed is the one that owns this button.
                    Remove(position)
                    val app = MMApp.get()
                    // The flag is set only after the row is gone. Other alert taps leave it
                    // unchanged.
                    app.setNewsAlertShown(true)


                }

            }

        }
    }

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
            // init runs once per holder, so only a fresh holder starts with the card hidden. A
            // recycled holder keeps whatever visibility it was last given.
            adCard.visibility = View.GONE
        }

        override fun onClick(v: View) {
        }
    }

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
            // As with ViewHolderTypeAd, the card is hidden only at creation. Recycled holders keep
            // their last visibility.
            adCard.visibility = View.GONE
        }

        override fun onClick(v: View) {
        }
    }
    // endregion
}

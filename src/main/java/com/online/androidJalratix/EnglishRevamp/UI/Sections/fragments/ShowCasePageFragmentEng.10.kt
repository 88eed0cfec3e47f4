package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.Offline.OfflineActivity
import com.online.AndroidJalratix.R
import java.util.TimerTask

class ShowCasePageFragmentEng : Fragment() {

    var isOfflineConfigured: Boolean = false

    var istimerstarted: Boolean = false
    private var channelClicked: String? = null
    private var showcaseTitle: String? = null

    private var channelNameClicked: String? = null
    private var isDistrict: Boolean = false

    inner class ShowCasePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ViewHolderTypeAd(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
            var adImage: ImageView
            var txtTitle: TextView
            var adCard: LinearLayout
            var nativeAdslinear: LinearLayout
            var imAds: ImageView
            var txtads: TextView
            var txtadsDesc: TextView
            var cardView: RelativeLayout
            var txtdes: TextView

            /**
             * The inflated layout must hold every id below with the matching view type, or the
             * cast throws.
             */
            init {
                adImage = v.findViewById(R.id.newsImage) as ImageView
                txtTitle = v.findViewById(R.id.newsTextView) as TextView
                txtads = v.findViewById(R.id.textAds) as TextView
                txtadsDesc = v.findViewById(R.id.textDescription) as TextView
                imAds = v.findViewById(R.id.imageViewAds) as ImageView
                adCard = v.findViewById(R.id.adCard) as LinearLayout
                nativeAdslinear = v.findViewById(R.id.nativeLinear) as LinearLayout
                cardView = v.findViewById(R.id.card) as RelativeLayout
                txtdes = v.findViewById(R.id.text_des_promo) as TextView
            }

            override fun onClick(v: View) {

            }
        }


        inner class ViewHolderTypeAd_BANNER(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
            var adImage: ImageView
            var adCard: LinearLayout
            var nativeAdslinear: LinearLayout
            var imAds: ImageView
            var txtads: TextView
            var txtDesc: TextView
            var cardView: RelativeLayout

            /**
             * This layout uses R.id.adImage for the image and has no title or promo text views.
             */
            init {
                adImage = v.findViewById(R.id.adImage) as ImageView
                txtads = v.findViewById(R.id.textAds) as TextView
                txtDesc = v.findViewById(R.id.textDescription) as TextView
                imAds = v.findViewById(R.id.imageViewAds) as ImageView
                adCard = v.findViewById(R.id.adCard) as LinearLayout
                nativeAdslinear = v.findViewById(R.id.nativeLinear) as LinearLayout
                cardView = v.findViewById(R.id.card) as RelativeLayout
            }

            override fun onClick(v: View) {

            }
        }
    }

    // Opens the offline screen when there is no connection and offline mode is configured
    inner class MyTimerTask : TimerTask() {

        override fun run() {

            // Cleared first, on every run, so a new timer can be scheduled even when this run
            // leaves for the offline screen.
            istimerstarted = false
            val mApp = MMApp.get()

            // Nothing happens when a connection is present or offline mode is not configured.
            if (!mApp.isInternetPresent) {

                if (isOfflineConfigured) {
                    val intent = Intent(activity, OfflineActivity::class.java)
                    // CLEAR_TASK only takes effect together with NEW_TASK; the pair drops the
                    // current task so Back cannot return here from the offline screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    activity!!.startActivity(intent)
                    // run() executes on the Timer's background thread, so finishing the activity
                    // is posted to the UI thread.
                    activity!!.runOnUiThread { activity?.finish() }
                }
            }


        }
    }

    companion object {

        /**
         * Values go into the arguments Bundle so they survive the fragment being recreated; the
         * keys must match those read back. position and pos are stored under separate keys.
         */
        fun newInstance(
            position: Int,
            pos: Int,
            channelClicked: String?,
            categoryTitle: String?,
            isDistrict: Boolean,
            showcaseTitle: String?,
            channelNameClicked: String?
        ): ShowCasePageFragmentEng {
            val fragment = ShowCasePageFragmentEng()
            val args = Bundle()
            args.putInt("position", position)
            args.putString("channel_clicked", channelClicked)
            args.putString("showcase_channel_name", channelNameClicked)
            args.putString("category_clicked", categoryTitle)
            args.putInt("pos", pos)
            args.putBoolean("is_district", isDistrict)
            args.putString("showcase_title", showcaseTitle)
            fragment.arguments = args
            return fragment
        }
    }

}

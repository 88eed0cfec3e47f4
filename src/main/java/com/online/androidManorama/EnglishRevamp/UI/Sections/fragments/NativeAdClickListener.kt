/*
 * Routes a click on a native ad item by its newsType. Game and live items log a promo view and
 * open their own intro activity with the customer id. A covidDairy item does nothing. Every other
 * type goes to the adapter's ad intent for the stored position.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.ShowCasePageFragmentEng.ShowCasePageAdapter
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.game.GameIntroActivity
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity
import com.online.AndroidJalratix.tracker.TrackerEvents

/**
 * Handles click event for a Re Native Ad.
 */
internal class NativeAdClickListener(private val adapter: ShowCasePageAdapter,
                                     private val article: Section,
                                     private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The comparisons are exact and null-safe: a null newsType skips both promo branches,
        // passes the covidDairy check and reaches callAdIntent.
        if ("game" == article.newsType) {
            val tracker = Tracker.instance()
            // The promo event carries the customer id, the channel and subsection names from the
            // MMApp singleton, and the article URL.
            TrackerEvents.trackViewedPromo(tracker, adapter.mContext, article.customerId,
                article.title, MMApp.get().parentChannelName, article.newsType, MMApp.get().subsectionTitlelName, article.url)
            val intent = Intent(adapter.mContext, GameIntroActivity::class.java)
            val bundle = Bundle()
            // The customer id travels under the cid_key extra; the live branch uses the same key.
            bundle.putString("cid_key", article.customerId)
            intent.putExtras(bundle)
            adapter.mContext.startActivity(intent)
        } else if ("live" == article.newsType) {
            val tracker = Tracker.instance()
            // The promo event here is keyed by adId, while the intent extra below still uses
            // customerId.
            TrackerEvents.trackViewedPromo(tracker, adapter.mContext, article.adId,
                article.title, MMApp.get().parentChannelName, article.newsType, MMApp.get().subsectionTitlelName, article.url)
            val intent = Intent(adapter.mContext, TimedQuizIntroActivity::class.java)
            val bundle = Bundle()
            bundle.putString("cid_key", article.customerId)
            intent.putExtras(bundle)
            adapter.mContext.startActivity(intent)
        } else if ("covidDairy" != article.newsType) {
            // Exceptions from callAdIntent are printed and swallowed.
            try {
                adapter.callAdIntent(position)
            } catch (ce:ClassCastException){
                ce.printStackTrace()
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}

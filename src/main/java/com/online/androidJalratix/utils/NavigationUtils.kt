/*
 * Centralises screen navigation: each function builds an explicit or ACTION_VIEW Intent with the
 * extras its target screen reads, or shows a dialog fragment on a given FragmentManager, and then
 * starts it at once. Links are routed by checks: openLink sends URLs with known prefixes to
 * openInApp and all others to openInBrowser, while openArticle uses isJalratixDomain to choose
 * between the article pager and the web screen. The start-up helpers showMainActivity and
 * showMainActivityConsent read flags from JalratixApp to pick among the election, quick-read and
 * main screens. The object keeps no state of its own.
 */
package com.online.androidJalratix.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity
import com.online.androidJalratix.ui.contactUs.ContactUsDialogFragment
import com.online.androidJalratix.ui.election.ElectionActivity
import com.online.androidJalratix.ui.epaper.EPaperActivity
import com.online.androidJalratix.ui.help.HelpActivity
import com.online.androidJalratix.ui.intro.IntroActivity
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.managenotification.ManageNotificationActivity
import com.online.androidJalratix.ui.quickread.QuickReadActivity
import com.online.androidJalratix.ui.search.SearchActivity
import com.online.androidJalratix.ui.settings.SettingsActivity
import com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelDialogFragment
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroActivity
import com.online.androidJalratix.ui.textSize.TextSizeDialogFragment
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity
import com.online.commons.utils.Logger

object NavigationUtils {

    /**
     * Opens the terms page in SpecialPromoActivity with the web_url type, a localized title and a
     * fixed URL; showPrivacyLoicy follows the same pattern with its own title and URL.
     */
    fun showTermsAndConditions(context:Context) {
        val newsIntent = Intent(context, SpecialPromoActivity::class.java)
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_FROM, "termsandconditions")
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_TYPE, "web_url")
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_TITLE, context.resources.getString(R.string.txt_terms_and_conditions))
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_URL, "https://www.newsportal.example/terms-of-use.html")

        context.startActivity(newsIntent)
       }

     /**
      * Opens DistrictDetailPagerActivity at the given page. The position and channel code keys are
      * spelled out as full strings, so they have to match the keys that activity reads.
      */
     fun moveToSectionPager(activity: Activity, position: Int, code: String) {
        val districtDetailPagerActivity = Intent(
            activity,
            DistrictDetailPagerActivity::class.java
        )
        districtDetailPagerActivity.putExtra("Level", "2")
        districtDetailPagerActivity.putExtra("com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.position", position)
        districtDetailPagerActivity.putExtra("com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.channelCode", code)
        activity.startActivity(districtDetailPagerActivity)
    }

    fun showPrivacyLoicy(context:Context) {

        val newsIntent = Intent(context, SpecialPromoActivity::class.java)
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_FROM, "privacypolicy")
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_TYPE, "web_url")
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_TITLE, context.resources.getString(R.string.txt_privacy_policy))
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_URL, "https://www.newsportal.example/privacy.html")
        context.startActivity(newsIntent)
    }


    /**
     * Sends only the type and the caller's URL, with no from or title extras, unlike
     * showTermsAndConditions.
     */
    fun showInAppBrowser(context:Context, url: String) {
        val newsIntent = Intent(context, SpecialPromoActivity::class.java)
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_TYPE, "web_url")
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_URL, url)
        context.startActivity(newsIntent)
    }


    /**
     * Same shape as showInAppBrowser, but it targets EPaperActivity with the epaper type.
     */
    fun showInAppBrowserEpaper(context:Context, url: String) {
        val newsIntent = Intent(context, EPaperActivity::class.java)
        newsIntent.putExtra(EPaperActivity.EXTRA_WEB_TYPE, "epaper")
        newsIntent.putExtra(EPaperActivity.EXTRA_WEB_URL, url)
        context.startActivity(newsIntent)
    }

    fun showInWebBrowser(context:Context, url: String) {

        // If no app handles the ACTION_VIEW intent, startActivity throws; the catch turns that
        // into a short toast instead of a crash.
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            context.startActivity(i)
        } catch (e: Exception) {
            Toast.makeText(context,"No app can handle this request",Toast.LENGTH_SHORT).show()
        }

    }

    fun showContactUsFragment(fragmentManager: FragmentManager)
    {
        // Dialog helpers show a fragment on the caller's FragmentManager under a tag, here Contact
        // Us.
        ContactUsDialogFragment().getInstance().show(fragmentManager, "Contact Us")
    }

    fun showTextSizeFragment(fragmentManager: FragmentManager)
    {
        val textSizeDialogFragment = TextSizeDialogFragment()
        textSizeDialogFragment.show(fragmentManager, "dialog")
    }

    fun showManageNotification(context: Context)
    {
        val intent = Intent(context, ManageNotificationActivity::class.java)
        intent.putExtra("From","Settings")
        context.startActivity(intent)
    }

    fun showHelpScreen(context: Context, isFromStart: Boolean)
    {
        val intent = Intent(context, HelpActivity::class.java)
        // isFromStart travels as a boolean under HelpActivity.EXTRA_TAG_FROM.
        intent.putExtra(HelpActivity.EXTRA_TAG_FROM, isFromStart)
        context.startActivity(intent)
    }


    fun showCustomizeChannelScreen(fragmentManager: FragmentManager)
    {
        val customizeChannelDialogFragment = CustomizeChannelDialogFragment.newInstance()
        customizeChannelDialogFragment.show(fragmentManager, "dialog")
    }

    /**
     * Shows a confirmation dialog where only the positive button acts. It opens the store listing
     * through ACTION_VIEW with NEW_TASK, so a non-Activity context can start it. The negative
     * button and dismiss listener are empty, so declining only closes the dialog.
     */
    fun initiateRateApp(context: Context) {
        MaterialAlertDialogBuilder(context,R.style.Body_ThemeOverlay_MaterialComponents_MaterialAlertDialog)
            .setTitle(R.string.txt_rate_app)
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(
                    R.string.txt_rate_now
            ) { dialog: DialogInterface?, which: Int ->
                val i = Intent(Intent.ACTION_VIEW)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en")
                context.startActivity(i)
            }
            .setNegativeButton(R.string.txt_no_thanks) { dialogInterface: DialogInterface, i: Int -> }
            .setOnDismissListener { dialogInterface: DialogInterface? -> }
            .show()
    }

    fun showSettings(context:Context?)
    {
        // A null context returns before any Intent is built, so the next line only runs with a
        // non-null context.
        val Intent = Intent(context ?: return, SettingsActivity::class.java)
        context?.startActivity(Intent)
    }

    fun showSearchScreen(context:Context){
        val intent = Intent(context, SearchActivity::class.java)
        context.startActivity(intent)
    }

    fun showMainActivity(context: Context, userPref: Boolean) {
        // Quick read opens only when userPref and the app's showQuickRead and isMalayalam flags
        // are all true; for example, userPref false always falls through to MainActivity.
        Logger.e("inside", "showmainactivity")
        if (userPref && JalratixApp.get().showQuickRead && JalratixApp.isMalayalam) {
            showQuickReadActivity(context)
        } else {
            val mainIntent = Intent(context, MainActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity in the task and removes
            // the activities above it, instead of stacking a new copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(mainIntent)
        }
    }

    fun showMainActivityConsent(context: Activity) {
        Logger.e("inside", "showmainactivity")
        JalratixApp.get().showPolls
        // The election screen takes precedence over quick read and main. It receives the app's
        // language and poll fields, and the calling activity is finished so that back does not
        // return to it.
        if (JalratixApp.get().showPolls) {
            val electionIntent = Intent(context, ElectionActivity::class.java)
            electionIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            electionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            electionIntent.putExtra("lang", JalratixApp.get().lang)
            electionIntent.putExtra("is_from_home", false)
            electionIntent.putExtra("poll_fields", JalratixApp.get().pollFields)
            context.startActivity(electionIntent)
            context.finish()
        } else {
            // Here the quick-read choice comes from isQuickReadEnabledByUser rather than from a
            // parameter.
            if (JalratixApp.get().isQuickReadEnabledByUser() && JalratixApp.get().showQuickRead && JalratixApp.isMalayalam) {
                showQuickReadActivityConsent(context)
            } else {
                val mainIntent = Intent(context, MainActivity::class.java)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Assigning flags replaces the two added above, so the intent ends with NEW_TASK,
                // CLEAR_TASK and CLEAR_TOP. MainActivity therefore starts as the root of a cleared
                // task.
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(mainIntent)
            }
        }
    }

    fun showQuickReadActivityConsent(context: Context) {
        val mainIntent = Intent(context, QuickReadActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the current task, so QuickReadActivity becomes its root;
        // showQuickReadActivity below leaves the back stack as it is.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mainIntent.putExtra("from", "splash")
        context.startActivity(mainIntent)
    }

    fun showQuickReadActivity(context: Context) {
        val mainIntent = Intent(context, QuickReadActivity::class.java)
        mainIntent.putExtra("from", "splash")
        context.startActivity(mainIntent)
    }

    fun showIntroScreen(context: Context) {
        val mainIntent = Intent(context, IntroActivity::class.java)
        context.startActivity(mainIntent)
    }


    fun showSubscriptionIntroScreen(context: Context)
    {
        val mainIntent = Intent(context, SubscriptionIntroActivity::class.java)
        context.startActivity(mainIntent)
    }


    fun openLink(mContext: Context,url:String?) {
        if(!url.isNullOrEmpty()) {
            if (url!!.startsWith("https://www.englishnews.example") ||
                url!!.startsWith("https://feeds.newsportal.example") ||
                url!!.startsWith("http://www.englishnews.example") ||
                url!!.startsWith("http://feeds.newsportal.example") ||
                url!!.startsWith("https://feeds-alt.newsportal.example") ||
                url!!.startsWith("https://www.newsportal.example") ||
                url!!.startsWith("www.newsportal.example") ||
                url!!.startsWith("www.englishnews.example") ||
                url!!.startsWith("http://www.newsportal.example")) {
                openInApp(mContext,url)
            } else{
                openInBrowser(url, mContext)
            }

        }
    }


    fun openInApp(context: Context,url:String?)
    {
        val newsIntent = Intent(context, SpecialPromoActivity::class.java)
        // NEW_TASK lets callers pass any context, not only an Activity.
        newsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_FROM, "Sponsored")
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_TYPE, "web_url")
        // Every link routed here gets Sponsored as its from value and an empty title.
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_TITLE, "")
        newsIntent.putExtra(SpecialPromoActivity.EXTRA_WEB_URL, url)
        context.startActivity(newsIntent)

    }



    fun isJalratixDomain(mContext: Context, url: String): Boolean {
        val allowedUrls = listOf(
            mContext.getString(R.string.renvofen_com),
            mContext.getString(R.string.onmanorama),
            mContext.getString(R.string.food_jalratix),
            mContext.getString(R.string.travel_jalratix),
            mContext.getString(R.string.localnews_jalratix),
            mContext.getString(R.string.africa_jalratix),
            mContext.getString(R.string.europe_jalratix),
            mContext.getString(R.string.gulf_jalratix),
            mContext.getString(R.string.oceania_jalratix),
            mContext.getString(R.string.us_jalratix),
            mContext.getString(R.string.feeds_jalratix),
            mContext.getString(R.string.feeds_onmanorama)
        )
        val host = Uri.parse(url).authority
        if (host != null && allowedUrls.contains(host)) {
            return true // Domain is in the allowed list
        }
        return false
    }

    fun openArticle(mContext: Context,uri: String) {
        //if article is in allowed domain list then open in article view otherwise open in web screen

        if (!isJalratixDomain(mContext,uri)) {
            // URLs outside the list go to the web screen with extras under the literal keys type
            // and url, not the EXTRA_WEB_ constants the other SpecialPromoActivity helpers use.
            Log.e("deepLinking","special")
            val newsIntent = Intent(mContext, SpecialPromoActivity::class.java)
            newsIntent.putExtra("type", "web")
            newsIntent.putExtra("url", uri.toString())
            mContext.startActivity(newsIntent)
        } else {
            //Fetch the article from the url
            val detailpagerintent = Intent(mContext, DetailPagerActivity::class.java)

            // The pager receives the result of FeedUtils.htmlToJsonConversion for the URL rather
            // than the URL itself.
            detailpagerintent.putExtra(
                "url",
                FeedUtils.htmlToJsonConversion(
                    uri.toString(),
                    mContext
                )
            )
            // fromdeeplink marks the launch source for DetailPagerActivity.
            detailpagerintent.putExtra("fromdeeplink", true)

            mContext.startActivity(detailpagerintent)
        }
    }


    fun openInBrowser(url:String?,mContext:Context)
    {
        // Adds NEW_TASK so that a non-Activity context can launch the external viewer.
        val i = Intent(Intent.ACTION_VIEW)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.data = Uri.parse(url)
        mContext.startActivity(i)
    }


    fun openShareDialog(title: String, shareUrl: String?, ctx: Context) {
        try{
            // A null or empty shareUrl shares nothing. The text is the title, a newline, the URL,
            // a space, the share message, a newline and the link message; for example, title T and
            // URL u give T on one line, u followed by the share message on the next, then the link
            // message.
            if (shareUrl!=null && shareUrl != "") {
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "NewsPortal: " + title
                )
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    ("" + title + '\n' + shareUrl + " "
                            + AppUtils.getShareMessage()) + '\n' + AppUtils
                        .getLinkMessage()
                )

                sharingIntent.type = "text/plain"
                ctx.startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        ctx.resources.getText(R.string.shareto)
                    )
                )
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Any exception thrown while building or starting the chooser is printed and not
            // rethrown to the caller.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The caller's s is passed as the from extra; the start-up helpers pass splash in the same
     * slot.
     */
    fun moveToQuickRead(s : String, activity: FragmentActivity) {
        val i = Intent(activity, QuickReadActivity::class.java)
        i.putExtra("from", s)
        activity.startActivity(i)
    }


}

/*
 * Shows the article behind a notification. The activity reads an article URL from the launching
 * intent and asks the view model for the notification detail. It then uses that detail's header
 * URI to request the article and hands the article's hybrid content to a fragment in the frame
 * container. The two requests are chained through LiveData observers, so the article request only
 * starts after the first succeeds with a non-null header URI. Back navigation from this screen
 * starts MainActivity instead of returning to the previous screen.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.Utils.Coroutines
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.R

import java.lang.ref.WeakReference

class GCMDetailEnglishActivity : AppCompatActivity() {
     private var commentProgressbar: ProgressBar? = null
     private var mActionBarToolbar: Toolbar? = null
     /**
      * Assigned in onCreate before its only read, which is the preferences lookup on the next
      * line.
      */
     lateinit var contextWeakReference: WeakReference<GCMDetailEnglishActivity>

      var articleUrl: String? = null
     private var isNightModeEnabled: Boolean? = false
     private var appSettings: SharedPreferences? = null

    lateinit var viewModel: GCMDetailEnglishViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_c_m_detail_english)
        // This must run before getData, because getData uses the lateinit viewModel and would
        // throw UninitializedPropertyAccessException if it were not yet assigned.
        setupViewModel()
        contextWeakReference = WeakReference(this)
        appSettings = contextWeakReference.get()?.getSharedPreferences("channel_settings", Context.MODE_PRIVATE)
        // Falls back to false when the key is absent, and becomes null only if appSettings is
        // null.
        isNightModeEnabled = appSettings?.getBoolean("nightmode_enable", false)

        // Without this extra, articleUrl stays null, getData starts no request, and the frame
        // stays empty.
        if (intent.hasExtra("articleUrl"))
        {
            articleUrl = intent.getStringExtra("articleUrl")
        }
        getData()
        initUi()

    }

    private fun initUi() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar!=null)
        {
            val back = toolbar.findViewById<ImageView>(R.id.back)
            if (back!=null)
            {
                back.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View) {
                        onBackPressed()
                    }

                })

            }
        }

    }

    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
        // finish() then closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    // Loads the notification detail, then fetches the article behind its header URI.
    private fun getData() {

        Coroutines.main {
            // With a null URL nothing is observed, so the progress bar is never shown or hidden
            // here.
            articleUrl?.let { url ->
                viewModel.getNotificationDetail(url).observe(
                    this@GCMDetailEnglishActivity,
                    Observer {
                        it?.let { resource ->
                            when (resource.status) {
                                // A success with null data, a null header or a null URI hides the
                                // progress bar and stops without loading an article.
                                Status.SUCCESS -> {
                                    val progressbar = findViewById<ProgressBar>(R.id.progress)
                                    progressbar?.visible(false)
                                    resource.data?.let { detail ->
                                        detail.header?.uri?.let { uri ->
                                            getArticleData(
                                                uri
                                            )
                                        }

                                    }
                                }
                                Status.LOADING -> {
                                    val progressbar = findViewById<ProgressBar>(R.id.progress)
                                    progressbar?.visible(true)
                                }
                                Status.ERROR -> {
                                    val progressbar = findViewById<ProgressBar>(R.id.progress)
                                    progressbar?.visible(false)
                                }
                            }
                        }
                    })
            }
            }
    }

    /**
     * Each call registers a new observer tied to this activity's lifecycle. LOADING is ignored, so
     * no progress is shown during this second request, because the first request's success has
     * already hidden the bar.
     */
    fun getArticleData(url: String) {
        Coroutines.main {
            viewModel.getNotificationArticleDetail(url).observe(this@GCMDetailEnglishActivity, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val progressbar = findViewById<ProgressBar>(R.id.progress)
                            progressbar?.visible(false)
                            // Only a non-null hybridContent reaches the fragment. Otherwise the
                            // screen keeps whatever the frame already shows.
                            resource.data?.let { article ->
                                article.hybridContent?.let {
                                    setData(it)
                                }
                            }
                        }
                        Status.LOADING -> {

                        }
                        Status.ERROR -> {
                            val progressbar = findViewById<ProgressBar>(R.id.progress)
                            progressbar?.visible(false)
                        }
                    }
                }

            })
        }
    }
    private fun setupViewModel() {
        // The provider scopes the view model to this activity, so it is kept across configuration
        // changes. The factory builds it around an ApiHelper wrapping RetrofitBuilder.apiService.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                ApiHelper(
                    RetrofitBuilder.apiService
                )
            )
        ).get(GCMDetailEnglishViewModel::class.java)
    }

    fun setData(it: String) {

        loadFragment(NotificationDetailFragmentRevamp(it))

    }

    /**
     * replace removes whatever fragment is in R.id.frame, so a repeated success swaps in the newer
     * article. commit schedules the transaction rather than running it immediately. A null
     * fragment changes nothing and returns false.
     */
    private fun loadFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.frame, fragment)
                .commit()
            return true
        }
        return false
    }


}

/*
 * Shows a video's detail screen by hosting VideoDetailFragment in the fContainer view, first for
 * the video passed in the launching intent and later, on request, for a related video. Two records
 * are kept, the intent video and the related one, and videoPath marks which one is on screen. Both
 * the toolbar share button and the back handling read videoPath. Back presses go to a registered
 * DetailListener when one is set. handleActivityBackPress then opens MainActivity for deeplink
 * launches, returns from a related video to the intent video, or finishes.
 */
package com.online.androidJalratix.ui.video.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.video.programmes.VideoDetail
import com.online.androidJalratix.databinding.ActivityVideoDetailBinding
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.utils.AppUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class VideoDetailActivity : Hilt_VideoDetailActivity() {

    /**
     * Held weakly and handed to the banner ad helper in onCreate, so this reference alone does not
     * keep the activity alive.
     */
    var refrence: WeakReference<Activity>? = null
    private lateinit var binding: ActivityVideoDetailBinding
    /**
     * When set, takes over every back and Up press; cleared in onDestroy.
     */
    private var mListener: DetailListener? = null
    val viewModel: VideoDetailActivityViewModel by viewModels()
    /**
     * The video from the launching intent, shown by loadVideo.
     */
    private var loadVideoDetail: VideoDetail? = null
    private var fromVideo: String? = null
    /**
     * Either "from_video" or "from_related_video" once initUI has run; it decides what share sends
     * and what back does.
     */
    private var videoPath: String = ""
    /**
     * The related video last passed to loadFragmentRelated, shown by loadRelatedVideo.
     */
    private var videoDetail: VideoDetail? = null
    /**
     * True only when the intent's "bundle" extra has from equal to "deeplink"; back then leaves to
     * MainActivity instead of finishing.
     */
    private var isFromDeeplink = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this screen out of screenshots, screen recordings and the recent-apps
        // preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        refrence = WeakReference(this)
        // Toolbar setup runs before initUI, so the share visibility that loadVideo sets is the one
        // that stays.
        setupToolbar()
        initUI()
        AdUtils.instance()?.showBannerAd(
            refrence,
            binding.adViewContainer, "section"
        )
    }


    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.share.setOnClickListener {
            // On the intent video, share reads "param1" from the intent again rather than using
            // loadVideoDetail; on a related video it uses videoDetail and does nothing if that is
            // null.
            if (videoPath == "from_video") {
                shareIconClick(intent.extras?.getSerializable("param1") as VideoDetail)
            } else {
                videoDetail?.let { it1 -> shareIconClick(it1) }
            }
        }
        val article = intent.extras?.getSerializable("param1") as VideoDetail
        // Inside apply, videoDetail resolves to the article's own property, not the activity
        // field, so the button is hidden when the intent video has an empty videoDetail value.
        article.apply {
            if (videoDetail.isNullOrEmpty()) {
                binding.toolbar.share.visible(false)
            }
        }

    }

    private fun shareIconClick(article: VideoDetail?) {
        Logger.d("share click")

        // Nothing is shared unless the video's videoDetail value is non-empty; a null article also
        // stops here, so the later !! only ever sees a non-null article.
        if (!article?.videoDetail.isNullOrEmpty()) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // The subject prefix depends on the app language code "cy"; every other language gets
            // the second prefix.
            if (JalratixApp.get().lang == "cy") {
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "RenvoFen: ${article?.title}")
            } else {
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OnJalratix: ${article?.title}")
            }

            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "${article!!.title}\n${article.linkUrl}\n${AppUtils.getShareMessage()}\n${AppUtils.getLinkMessage()}"
            )
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.shareto)))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Up in the action bar goes through onBackPressed, so it follows the same listener and
        // deeplink rules as the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initUI() {
        try {
            Logger.d("videodetail  ${intent.extras?.getSerializable("param1")}")
            // The deeplink flag and the from value both come from the nested "bundle" extra; a
            // missing bundle gives false and null.
            isFromDeeplink = intent.getBundleExtra("bundle")?.getString("from") == "deeplink"
            Logger.d("videodetail2   ${intent.getBundleExtra("bundle")?.getString("url")}")

            loadFragment(
                intent.extras?.getSerializable("param1") as VideoDetail,
                intent.getBundleExtra("bundle")?.getString("from")
            )

        } catch (e: java.lang.Exception) {
            // Any failure while reading the extras or loading the fragment is only printed, and
            // the activity stays open.
            e.printStackTrace()
        }
    }

    @SuppressLint("CommitTransaction")
    fun loadFragmentRelated(
        mVideoDetail: VideoDetail?,
        from: String?,
    ) {
        // Marking the related path makes share use videoDetail and makes back return to the intent
        // video.
        videoPath = "from_related_video"
        videoDetail = mVideoDetail
        fromVideo = from
        binding.toolbar.share.visible(true)
        loadRelatedVideo()
    }

    @SuppressLint("CommitTransaction")
    private fun loadRelatedVideo() {
        // Share is shown only when the related video has a non-empty title.
        if (!videoDetail?.title.isNullOrEmpty()) {
            binding.toolbar.share.visible(true)
        } else {
            binding.toolbar.share.visible(false)
        }
        // Each load replaces the fragment and pushes a back-stack entry. commitAllowingStateLoss
        // lets this run even after state is saved, but the change is lost if the activity is
        // restored.
        supportFragmentManager.beginTransaction()
            .addToBackStack("related_video")
            .replace(
                R.id.fContainer,
                VideoDetailFragment.newInstance(
                    videoDetail,
                    fromVideo
                )
            )
            .commitAllowingStateLoss()
    }

    @SuppressLint("CommitTransaction")
    private fun loadVideo() {
        if (!loadVideoDetail?.title.isNullOrEmpty()) {
            binding.toolbar.share.visible(true)
        } else {
            binding.toolbar.share.visible(false)
        }
        supportFragmentManager.beginTransaction()
            .addToBackStack("load_video")
            .replace(
                R.id.fContainer,
                VideoDetailFragment.newInstance(
                    loadVideoDetail,
                    fromVideo
                )
            )
            .commitAllowingStateLoss()
    }

    @SuppressLint("CommitTransaction")
    fun loadFragment(
        mVideoDetail: VideoDetail?,
        from: String?,
    ) {
        // Resetting to "from_video" means the next handled back press finishes the activity
        // instead of reloading a video.
        videoPath = "from_video"
        loadVideoDetail = mVideoDetail
        fromVideo = from
        loadVideo()
    }

    override fun onBackPressed() {

        // With no listener, the default back behaviour runs; with a listener, the listener decides
        // what happens.
        if (mListener == null) {
            super.onBackPressed()
        } else {
            mListener!!.onBackPress()
        }
    }

    /**
     * Example: after a deeplink launch, back from either video starts MainActivity with CLEAR_TOP
     * and NEW_TASK and finishes this activity. After a normal launch, back from a related video
     * shows the intent video again, and a second back finishes.
     */
    fun handleActivityBackPress() {
        Logger.d("video backStackEntryCount:" + supportFragmentManager.backStackEntryCount)
        if (isFromDeeplink) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            checkFragmentConditions()
        }

    }

    private fun checkFragmentConditions() {
        if (videoPath == "from_related_video") {
            videoPath = "from_video"
            // Going back rebuilds the intent video through loadVideo, which adds another
            // back-stack entry rather than popping the related one.
            loadVideo()
        } else {
            finish()
        }
    }

    fun setListener(listener: DetailListener) {
        mListener = listener
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener on destroy keeps this activity from holding on to it afterwards.
        mListener = null
    }



}

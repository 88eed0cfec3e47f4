/*
 * Shows a tag cloud for a channel. The tags come from one of two sources: from DataHolder when the
 * launching intent carries a "tags" extra, or otherwise fetched through TagCloudViewModel for the
 * channel code in the intent. Either way the list reaches setupTagView, which builds a
 * TagCloudView the size of the display and adds it to the container. Tag taps come back through
 * onTagClick, which opens TagCloudListActivity in place of this screen. An interstitial is
 * requested both on creation and on back press.
 */
package com.online.androidJalratix.ui.tagCloud

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.online.androidJalratix.data.models.channelfeed.TagItem
import com.online.androidJalratix.databinding.ActivityTagCloudBinding
import com.online.androidJalratix.ui.customview.tagCloud.Tag
import com.online.androidJalratix.ui.customview.tagCloud.TagCloudView
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.AnalyticsData
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

@AndroidEntryPoint
class TagCloudActivity : Hilt_TagCloudActivity(), TagCloudView.onTagClickListener {
    private lateinit var binding : ActivityTagCloudBinding
    private var mTagCloudView: TagCloudView? = null
    /**
     * Set from the display metrics in setupTagView and passed to TagCloudView as its size.
     */
    var height = 0
    var width = 0
    /**
     * Handed to AdUtils so the ad call holds the activity only weakly.
     */
    var refrence : WeakReference<Activity>? = null

    private val viewModel : TagCloudViewModel by viewModels()


    companion object {
        // Intent key for the channel code; when it is missing, getIntentData falls back to a fixed
        // path.
        const val EXTRA_TAG_CHANNEL_CODE = "com.online.androidJalratix.ui.tagCloud.TagCloudActivity.channelCode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)

        refrence = WeakReference(this)
        // Must follow the weak reference assignment above, since the ad call below reads it.
        getIntentData()

        setupToolbar()

        AdUtils.instance()?.showInterstitial(refrence,"section")

        LensTracker.trackViewedTagCloud(AnalyticsData.channelName, AnalyticsData.sectionName,this)
    }

    override fun onBackPressed() {
        AdUtils.instance()?.showInterstitial(refrence, "section")
        super.onBackPressed()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getIntentData() {

        // Only the presence of the extra is checked; the tags themselves are read from DataHolder,
        // and a null result still shows an empty cloud.
        if (intent.hasExtra("tags")) {

            val tagList = DataHolder.getTags()
            val tagItemList = arrayListOf<TagItem>()

            tagList?.apply {
                forEach { item ->

                    val myTagItem= TagItem().apply {
                        tagId = item.tagID
                        tagName = item.tagName
                    }
                    tagItemList.add(myTagItem)
                }

            }

            binding.pclItem.showContent()
            Logger.e("tag count",":"+tagItemList.size)
            setupTagView(tagItemList)

        } else {
            // Set before loadPage because getTagsArticleFeeds builds its request from channelCode.
            viewModel.channelCode = intent.getStringExtra(EXTRA_TAG_CHANNEL_CODE) ?: "/par/feed_sub_section"
            loadPage()
        }


    }

    private fun loadPage() {
        lifecycleScope.launch {
            binding.pclItem.showLoading()
            // Suspends inside lifecycleScope, so the request is cancelled if the activity is
            // destroyed.
            val result = viewModel.getTagsArticleFeeds()
            if (result is Result.Success) {
                result.value?.let {
                    // Set UI data
                    if (it.isEmpty() || it[0].articles.tags.isEmpty()) {
                        binding.pclItem.inflateTagEmptyView()
                    } else {
                        binding.pclItem.showContent()
                        setupTagView(it[0].articles.tags)
                    }
                } ?: binding.pclItem.inflateTagEmptyView()
            } else if (result is Result.Failure) {
                binding.pclItem.inflateTagEmptyView()

            } else if (result is Result.Loading) {
                binding.pclItem.showLoading()
            }
        }

    }
    //customized tag view to display tag in activity

    private fun setupTagView(tag: List<TagItem>?) {
        val point = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(point)
        height = point.heightPixels
        width = point.widthPixels

        if (tag != null) {
            val sortedList = arrayListOf<Tag>()
            var i = 0
            // Caps the cloud at 60 tags: i is incremented before the check, so items 1 to 60 are
            // added and the 61st stops the loop; for example, 75 tags yield 60.
            loop@ for (item in tag) {
                i++
                if (i > 60) break@loop
                val mTag = Tag(item.tagName, item.tagId)
                sortedList.add(mTag)
            }

            // The cloud is given the full display width and height in pixels, not the container
            // size.
            mTagCloudView = TagCloudView(this, width, height,sortedList)
            mTagCloudView!!.requestFocus()
            mTagCloudView!!.isFocusableInTouchMode = true
            mTagCloudView!!.setGravity(Gravity.CENTER)
            mTagCloudView!!.setOnTagClickListener(this)
            binding.container.addView(mTagCloudView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener drops the view's reference to this activity before the view is
        // released.
        mTagCloudView?.setOnTagClickListener(null)
        mTagCloudView?.removeAllViews()
        mTagCloudView = null
    }

    override fun onTagClick(tagId : String? , tagName: String?) {

        LensTracker.trackClickedTagCloud(AnalyticsData.channelName, AnalyticsData.sectionName,this)
        val intent = Intent(this@TagCloudActivity, TagCloudListActivity::class.java)
        intent.putExtra("com.online.androidJalratix.ui.tagCloud.TagCloudListActivity.tagId",tagId)
        intent.putExtra("com.online.androidJalratix.ui.tagCloud.TagCloudListActivity.tagName",tagName)
        // Finishing first removes this screen from the back stack, so back from the list does not
        // return to the cloud.
        finish()
        startActivity(intent)

    }

}

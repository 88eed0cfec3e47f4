/*
 * Full-screen activity that pages through an article list, passed as a serializable intent extra,
 * with close, previous and next buttons. onCreate removes the title bar, binds the layout and
 * wires the clicks, then reads the list and attaches the adapter, and finally tints the buttons
 * for the current page. An interstitial is requested when the screen opens and again on every page
 * change, and each change also logs the shown photo. The previous and next buttons take the
 * gallery background tint on the first and last page, and white otherwise.
 */
package com.online.androidJalratix.ui.gallery.detail

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.online.androidJalratix.BaseActivity
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.FragmentImageZoomablePagerBinding
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import java.lang.ref.WeakReference

class ImageZoomablePagerActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key whose value must deserialize to a List of Article.
         */
        const val EXTRA_ARTICLE_LIST = "com.online.androidJalratix.ui.gallery.detail.articleList"
    }
    lateinit var binding: FragmentImageZoomablePagerBinding

    private var myPagerAdapter: ImageZoomPagerAdapter? = null

    /**
     * Weak handle to this activity that is handed to AdUtils, and set to null in onDestroy.
     */
    var refrence: WeakReference<Activity>? = null


    /**
     * Stays empty if the intent lacks the extra, which leaves the pager with zero pages.
     */
    var articleList: List<Article> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView below, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        refrence = WeakReference(this)
        binding = FragmentImageZoomablePagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        getIntentData()
        // Runs after getIntentData, so the tint check for the next button sees the real list size.
        setControllerColor()
        AdUtils.instance()?.showInterstitial(refrence, "subsection")
    }

    /**
     * Example with 3 articles: on page 0, prev is dimmed and next is white; on page 2, next is
     * dimmed because 2 equals 3 − 1. With 1 article, both buttons are dimmed.
     */
    private fun setControllerColor() {
        ViewCompat.setBackgroundTintList(
            binding.btnPrev, if (binding.vpGallery.currentItem == 0)
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gallery_bg_color))
            else ColorStateList.valueOf(
                Color.WHITE)
        )

        ViewCompat.setBackgroundTintList(
            binding.btnNext, if (binding.vpGallery.currentItem == articleList.size - 1)
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gallery_bg_color))
            else ColorStateList.valueOf(
                Color.WHITE)
        )
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        // The bound check keeps the index at 0 or above; the tints are refreshed even when the
        // page does not move.
        binding.btnPrev.setOnClickListener {
            if (binding.vpGallery.currentItem > 0) binding.vpGallery.currentItem =
                binding.vpGallery.currentItem - 1
            setControllerColor()
        }
        // The upper bound is articleList.size − 1, which matches the adapter's count.
        binding.btnNext.setOnClickListener {
            if (binding.vpGallery.currentItem < articleList.size - 1) binding.vpGallery.currentItem =
                binding.vpGallery.currentItem + 1
            setControllerColor()
        }
    }

    /**
     * Detaches the adapter and clears the ad reference before super.onDestroy, so no later call
     * receives this activity through them.
     */
    override fun onDestroy() {
        refrence = null
        binding.vpGallery.adapter = null
        myPagerAdapter = null
        super.onDestroy()
    }

    private fun getIntentData() {
        if (intent != null && intent.extras != null) {
            val extras = intent.extras!!
            if (extras.containsKey(EXTRA_ARTICLE_LIST)) {
                articleList = extras.getSerializable(EXTRA_ARTICLE_LIST) as List<Article>
            }
        }
        myPagerAdapter = ImageZoomPagerAdapter(this, articleList)

        binding.vpGallery.adapter = myPagerAdapter

        // Setting currentItem from the buttons also triggers onPageSelected, so those clicks log
        // the photo, request an ad and refresh the tints here as well.
        binding.vpGallery.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position indexes articleList, the same list the adapter pages over, so it stays
                // in range.
                LensTracker.trackViewedPhotos(articleList[position], this@ImageZoomablePagerActivity)
                setControllerColor()
                AdUtils.instance()?.showInterstitial(refrence, "subsection")
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}

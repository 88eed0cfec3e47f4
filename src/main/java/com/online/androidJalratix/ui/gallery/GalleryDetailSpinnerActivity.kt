/*
 * Shows a gallery detail screen whose toolbar carries a spinner of related articles. onCreate
 * first reads the intent extras, which can add the spinner to the toolbar. It then makes the
 * toolbar the action bar and asks AdUtils for an interstitial and a banner through a weak
 * reference to this activity. Choosing a spinner entry writes that article into
 * GalleryDetailViewModel.selectedArticle, which is how the selection is published from this class.
 */
package com.online.androidJalratix.ui.gallery

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.ActivityGalleryDetailSpinnerBinding
import com.online.androidJalratix.utils.ad.AdUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.ArrayList

@AndroidEntryPoint
class GalleryDetailSpinnerActivity :  Hilt_GalleryDetailSpinnerActivity() {

    companion object {

        /**
         * These are the intent extra keys. A caller puts the article list under EXTRA_GALLERY_LIST
         * as a Serializable and may add EXTRA_POSITION and EXTRA_CATEGORY_CODE.
         */
        const val EXTRA_POSITION = "com.online.androidJalratix.ui.gallery.position"
        const val EXTRA_GALLERY_LIST = "com.online.androidJalratix.ui.gallery.galleryList"
        const val EXTRA_CATEGORY_CODE = "com.online.androidJalratix.ui.gallery.categoryCode"
    }

    lateinit var binding: ActivityGalleryDetailSpinnerBinding
    private var spinner: Spinner? = null
    /**
     * This is the index to preselect in the spinner. It is 0 when the intent carries no position.
     */
    private var submenuposition = 0
    private var submenu: List<Article>? = ArrayList()
    private var categoryCodeSel: String? = ""
    private val viewModel by viewModels<GalleryDetailViewModel>()


    /**
     * AdUtils receives only this weak reference, not the activity itself. It is set to null in
     * onDestroy.
     */
    var refrence: WeakReference<Activity>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryDetailSpinnerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        getIntentdata()
        setupToolbar()

        this.refrence = WeakReference(this@GalleryDetailSpinnerActivity)
        // Both ad requests use the "subsection" placement name. The banner is requested only when
        // the layout provides adViewContainer.
        AdUtils.instance()?.showInterstitial(this.refrence, "subsection")
        binding.adViewContainer?.let {
            AdUtils.instance()?.showBannerAd(this.refrence, it, "subsection")

        }
    }

    override fun onDestroy() {
        refrence = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
    }

    private fun getIntentdata() {
        // Without extras, categoryCodeSel stays empty, submenu stays an empty list and no spinner
        // is built.
        if (this.intent!=null && this.intent.getExtras() != null) {
            try {
                val bundle: Bundle? = this.intent.getExtras()
                if (bundle != null && bundle.containsKey(EXTRA_CATEGORY_CODE)) {
                    this.categoryCodeSel = bundle.getString(EXTRA_CATEGORY_CODE)
                }
                if (bundle != null && bundle.containsKey(EXTRA_GALLERY_LIST)) {
                    // The position is read only together with the list, and the spinner is built
                    // only when the list key exists. If the extra is not a List, the cast throws
                    // and the exception is only printed, so the screen has no spinner.
                    this.submenu = bundle.getSerializable(EXTRA_GALLERY_LIST) as List<Article>?
                    submenuposition = bundle.getInt(EXTRA_POSITION)
                    setupSpinner()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupSpinner() {
        val spinnerContainer = LayoutInflater.from(this).inflate(
            R.layout.toolbar_spinner,
            binding.toolbar,
            false
        )
        // Both dimensions are MATCH_PARENT, so the spinner container is sized to fill the toolbar.
        val lp = ActionBar.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.toolbar.addView(spinnerContainer, lp)
        spinner = spinnerContainer.findViewById(R.id.toolbar_spinner)
        setSpinner(this.submenu)
    }

    private fun setSpinner(submenu: List<Article>?) {
        val spinnerAdapter = GallerySpinnerAdapter(this, submenu)
        spinner?.setAdapter(spinnerAdapter)
        spinner?.setSelection(submenuposition)
        spinner?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {
                    // An index past the end of the list throws and the exception is only printed.
                    // A null list stores null.
                    viewModel.selectedArticle.value = submenu?.get(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        })
    }


    // Toolbar home button goes back
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item returns true, so only the home button has an effect and no item is passed to
        // other handlers.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}

/*
 * Shows one article as a single quick-read page. onCreate reads the Article from the fragment
 * arguments, onCreateView inflates the binding, and onViewCreated fills the views through initUi.
 * A screen-view event goes out once per title for the whole process, tracked in a companion set,
 * while a viewed-article event goes out on every pause. The description is sized after the first
 * layout pass. Read more goes to the listener set by the adapter, share opens a share dialog, and
 * both buttons share one 500 ms debounce.
 */
package com.online.androidJalratix.ui.quickread

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.FragmentQuickReadBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.TimeUtils
import com.online.androidJalratix.utils.lens.LensHelper
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class QuickReadFragment : Hilt_QuickReadFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses ?. so a callback that
     * runs after the view is gone does nothing.
     */
    private var binding: FragmentQuickReadBinding? = null
    val viewModel: QuickReadPagerViewModel by activityViewModels()
    /**
     * Read from the arguments in onCreate and nulled in onDestroyView.
     */
    var article: Article? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Both click listeners share this time, so a tap on either one blocks the other for 500 ms.
     */
    private var mLastClickTime: Long = 0
    /**
     * When this is null, tapping read more has no effect.
     */
    private var mQuickReadInterface: QuickReadFragInterface? = null
    private var titleNames: HashSet<String> = HashSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "data" key must match the key that newInstance writes. requireArguments throws if
        // the fragment was built without arguments.
        article = requireArguments().getSerializable("data") as Article?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuickReadBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lateinit must be assigned before initUi, because initUi uses it for the screen-view
        // event.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        initUi()
    }

    companion object {
        /**
         * Shared by every instance in the process. A title stored here stops any later screen-view
         * event for an article with the same title, even a different article.
         */
        val titleNamesArticle: HashSet<String> = HashSet()

        /**
         * Puts the article into the arguments bundle so onCreate can read it back under "data".
         */
        fun newInstance(data: Article?): QuickReadFragment {
            val fragment = QuickReadFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Runs on every pause, so unlike the screen-view event it can fire many times for the same
     * article. It is skipped when the fragment has no activity.
     */
    override fun onPause() {
        super.onPause()
        activity?.let { LensTracker.trackViewedArticle(
            "Quick Read",
            article?.section,
            article?.title,
            "",
            LensHelper.getFormattedTag(article?.tags),
            "renvofen.com",
            article?.shareUrl,
            TimeUtils.getZulu(article?.lastModified,article?.articleType),
            viewModel.origin,
            article?.isPremium,
            it
        )}
    }

    private fun initUi() {
        article?.let {
            val title = it.title
            // A null title is never tracked. If two articles are both titled "A", only the first
            // sends a screen view.
            if (title != null && !titleNamesArticle.contains(title)){
                titleNamesArticle.add(title)
                // A null articleId gives the screen name "id_".
                FirebaseDataAnalytics.trackScreenView(firebaseAnalytics, "id_" + (it.articleId ?: ""))
            }
        }

        binding?.title?.htmlText(article?.title)
        // The section label is set only when the section is not null, and it is upper-cased in the
        // default locale.
        article?.section?.let {
            binding?.textSectionName?.htmlText(
                article?.section?.uppercase(Locale.getDefault())
            )
        }


         binding?.image?.let { GlideUtils.loadImagesWithGlide(it, GlideUtils.getMalImage(article!!)) }

            addDescription()

        // The premium badge shows only when isPremium is exactly true, so null hides it.
        binding?.premiumContainer?.visible(
           article?.isPremium == true
        )

        setTime()
        // Debounce example: a tap at 1000 ms is accepted, a tap at 1300 ms is ignored, and a tap
        // at 1600 ms is accepted. The first tap always passes because mLastClickTime starts at 0.
        binding?.textReadMore?.setOnClickListener(View.OnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@OnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            mQuickReadInterface?.onReadMoreClick()
        })
        binding?.share?.setOnClickListener(View.OnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@OnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Sharing needs a non-null title. Without one, the tap only updates the debounce time.
            article?.let {
                article?.title?.let { it1 ->
                    NavigationUtils.openShareDialog(
                        it1, article?.shareUrl,
                        requireContext()
                    )
                }
            }
        })
    }

    private fun addDescription() {
        // The placeholder text is laid out first, so the line count below is measured from its
        // height, not from the article text.
        binding?.description?.htmlText(getString(R.string.dummy_quick_read))
        binding?.description?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the measurement runs once per view.
                binding?.description?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val maxHeight = binding?.description?.height
                val lineHeight = binding?.description?.lineHeight
                val scrollY = binding?.description?.scrollY
                // Limit the description to the lines that fit in its measured height
                if (binding?.description?.onPreDraw() == true && scrollY != null) {
                    val firstVisibleLineNumber =
                        binding?.description?.layout?.getLineForVertical(scrollY)
                    val lastVisibleLineNumber =
                        binding?.description?.layout?.getLineForVertical(if (maxHeight != null) maxHeight + scrollY else 0)
                    if (lastVisibleLineNumber != null) {
                        binding?.description?.maxLines = lastVisibleLineNumber
                    }
                    Logger.e("firstVisibleLineNumber", "" + firstVisibleLineNumber + "," + lastVisibleLineNumber + "," + binding?.description?.maxLines)
                }
                // Null or empty text clears the description. Otherwise the article text replaces
                // the placeholder and keeps the maxLines measured above.
                if (article?.text.isNullOrEmpty()){
                    binding?.description?.htmlText("")
                }else{
                    binding?.description?.htmlText(article?.text)
                    binding?.description?.htmlText(article?.text)
                }

            }
        })
    }

    override fun onDestroyView() {
        // Drops the view, article and listener references once the view is destroyed.
        binding = null
        article = null
        mQuickReadInterface = null
        super.onDestroyView()
    }


    /**
     * Function set the time to binding?.timestamp
     */
    private fun setTime() {
        // Any exception is swallowed, including a null article or lastModifiedEpoch hitting !!.
        // The timestamp is then left as the layout defines it.
        try {
            val formatted: String =
                viewModel.getFormattedTime(article!!.lastModifiedEpoch!!.toLong())
            // An empty formatted string hides the timestamp instead of showing blank text.
            if (formatted != "") {
                binding?.timestamp?.text = formatted
            } else {
                binding?.timestamp?.visibility = View.GONE
            }
        } catch (ignored: Exception) {
        }
    }

    fun setInterface(mQuickReadInterface: QuickReadFragInterface){
        this.mQuickReadInterface = mQuickReadInterface
    }

    /**
     * Put into each page by QuickReadPagerAdapter.createFragment.
     */
    interface QuickReadFragInterface{
        fun onReadMoreClick()
    }

}

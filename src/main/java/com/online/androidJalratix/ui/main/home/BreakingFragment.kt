/*
 * Shows one breaking-news article as a page: newInstance puts the article into the arguments,
 * onCreate reads it back, and onCreateView renders its HTML title and last-updated text. The
 * listener is not saved with the fragment, so whoever creates or restores the fragment must call
 * setListener. The view binding is only set between onCreateView and onDestroyView.
 */
package com.online.androidJalratix.ui.main.home

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.LayoutBreakingNewsItemBinding
import com.online.androidJalratix.listeners.HomeAdapterListener
import com.online.androidJalratix.ui.customview.readmore.VerticalImageSpan
import com.online.commons.utils.htmlText

class BreakingFragment : Fragment() {

    private var article: Article? = null
    private var listener: HomeAdapterListener? = null
    var _binding: LayoutBreakingNewsItemBinding? = null
    val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments or the key are missing, article stays null, onCreateView fills in
            // no text, and a click still reports null.
            article = it.getSerializable("article") as Article?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LayoutBreakingNewsItemBinding.inflate(inflater, container, false)

        article?.let {
            if (it.articleUrl.isNotEmpty()) {
                // Trailing arrow icon marks titles that link to an article
                val string = SpannableString(" ")
                // The span covers the whole one-character string (start 0, end 1), so the image is
                // drawn in place of the space.
                string.setSpan(
                    VerticalImageSpan(
                        binding?.breakingArticleTitle?.context,
                        R.drawable.ic_right
                    ),
                    string.length - 1,
                    string.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding?.breakingArticleTitle?.htmlText(it.title)
                binding?.breakingArticleTitle?.append(string)
            } else {
                binding?.breakingArticleTitle?.htmlText(it.title)
            }

            binding?.breakingLastUpdated?.text = it.lastModified
        }

        // The listener field is read when the click happens, so a listener set after the view is
        // created is still used.
        binding?.breakingArticleTitle?.setOnClickListener { listener?.onBreakingNewsClick(article) }

        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding here lets the view hierarchy be freed while the fragment instance
        // itself lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        article = null
        _binding = null
        // The view-model store is cleared only when the activity is not being recreated for a
        // configuration change, so view models outlive a rotation.
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
        listener = null
    }

    fun setListener(listener: HomeAdapterListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(article: Article) =
            BreakingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("article", article)
                }
            }
    }
}

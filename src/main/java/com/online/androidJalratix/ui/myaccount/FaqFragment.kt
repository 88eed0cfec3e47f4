/*
 * Returns a JavaScript-enabled WebView as the fragment's whole view, then fetches the header map
 * from FaqViewModel and loads the FAQ URL with it. onViewCreated casts the view back to WebView,
 * so onCreateView must keep returning one.
 */
package com.online.androidJalratix.ui.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.data.network.Urls
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** My Account's FAQ page: the site's FAQ in a web view, sent with the feed token headers. */
@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences

    private val viewModel: FaqViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { settings.javaScriptEnabled = true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the view's lifecycle scope because getToken may suspend on a network call, and the
        // load is dropped if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            (view as WebView).loadUrl(Urls.FAQ_URL, viewModel.getToken())
        }
    }
}

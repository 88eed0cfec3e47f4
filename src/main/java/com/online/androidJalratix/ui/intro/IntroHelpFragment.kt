/*
 * Lets the user choose between two languages, "cy" and "us", and previews sample text for the
 * choice in a WebView styled for light or dark mode. It also records the quick-read switch.
 * onCreateView sets "cy" as the default, paints the WebView background and observes sampleText to
 * reload the HTML. initListener then wires the language cards, text-size and night observers and
 * the switch. Each language click updates the view model, the icons and sampleText, then calls
 * switchLanguage to push the choice into app state, Lens, EV and the locale. The binding is nulled
 * in onDestroyView, so every view access goes through safe calls.
 */
package com.online.androidJalratix.ui.intro

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.firebase.analytics.FirebaseAnalytics
import com.miteria.lens.Lens
import com.jalratix.evolok.EV
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.FragmentIntroHelpBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.utils.HTMLUtils
import com.online.androidJalratix.utils.LocaleHelper
import com.online.androidJalratix.utils.TextSizeUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class IntroHelpFragment : Hilt_IntroHelpFragment() {

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics


    companion object {
        fun newInstance(): IntroHelpFragment {
            return IntroHelpFragment()
        }
    }

    private val viewModel: IntroHelpViewModel by viewModels()

    private var _binding: FragmentIntroHelpBinding? = null
    private val binding get() = _binding


    /**
     * Masks uiMode to its night bits, so it is "black" only for night-yes and "white" otherwise,
     * including an undefined night mode.
     */
    private val colorMode: String
        get() = if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "black" else "white"


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentIntroHelpBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        // Passes "cy" on every view creation, the same value the first language card's click
        // passes.
        viewModel.setDefalutLanguage("cy", requireContext())

        updateWebViewBgColor()

        // The CSS rule is computed once here, and every later sampleText load reuses it.
        val currentColor = getBodyFromColor(colorMode)

        viewModel.sampleText.observe(viewLifecycleOwner, { it ->
            binding?.web?.loadDataWithBaseURL(
                    "file:///android_asset/",
                    HTMLUtils.getLocalFontInHTML(it, "san_serif", "fonts/pt_serif_web_regular.ttf", currentColor),
                    "text/html", "UTF-8", null
            )
            binding?.web?.settings?.javaScriptEnabled = true
            binding?.web?.settings?.setNeedInitialFocus(true)
            changeWebTextSize(
                    if (JalratixApp.isMalayalam) {
                        viewModel.malTextSize.value
                    } else {
                        viewModel.engTextSize.value
                    }
            )
        })

        initListener()


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        return binding?.root
    }

    private fun getBodyFromColor(colorMode: String): String = when (colorMode) {
        "black" -> "body { color: white; }"
        else -> "body { color: black; }"
    }


    /**
     * A null size is ignored, and the zoom is posted so it runs on the WebView's queue after the
     * pending page load call.
     */
    private fun changeWebTextSize(textSize: Float?) {
        if (textSize == null) return
        binding?.web?.post {
            binding?.web?.settings?.textZoom = TextSizeUtils.getRelativeTextSize(textSize)
        }
    }

    private fun initListener() {
        // Visible at start to match the "cy" default; switchLanguage hides it for "us".
        binding?.containerQr?.visible(true)
        binding?.cvMalayalam?.setOnClickListener {
            viewModel.setDefalutLanguage("cy", requireContext())
            // Falls back to -1 when the resource id LiveData holds no value.
            binding?.ivMalayalam?.setImageResource(viewModel.malResourceid.value ?: -1)
            binding?.ivEnglish?.setImageResource(viewModel.engResourceid.value ?: -1)
            // Assigning sampleText fires the observer in onCreateView, which reloads the WebView
            // with this string.
            viewModel.sampleText.value = context?.resources?.getString(R.string.setting_string)
            switchLanguage("cy")
        }
        viewModel.textSize.observe(viewLifecycleOwner) {
            changeWebTextSize(it)
        }
        // Force-dark is only touched when the WebView supports it: night true sets ON, false sets
        // AUTO.
        viewModel.isNight.observe(viewLifecycleOwner, Observer {night->

            if(WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)){
                if(night){
                    Logger.e("night_mode_status:$night,web:"+binding?.web)

                    WebSettingsCompat.setForceDark(binding?.web?.getSettings()!!, WebSettingsCompat.FORCE_DARK_ON)
                }else{
                    WebSettingsCompat.setForceDark(binding?.web?.getSettings()!!, WebSettingsCompat.FORCE_DARK_AUTO)
                }
            }
        })

        binding?.cvEnglish?.setOnClickListener {
            viewModel.setDefalutLanguage("us", requireContext())
            binding?.ivMalayalam?.setImageResource(viewModel.malResourceid.value ?: -1)
            binding?.ivEnglish?.setImageResource(viewModel.engResourceid.value ?: -1)
            viewModel.sampleText.value = context?.resources?.getString(R.string.settings_string_english)
            switchLanguage("us")
        }

        // Runs after the switch has toggled, so isChecked is the new state; the analytics event is
        // logged before the preference is updated.
        binding?.svEnableQuickRead?.setOnClickListener {
            if (binding?.svEnableQuickRead?.isChecked == true) {
                FirebaseDataAnalytics.trackEnableQuickRead(mFirebaseAnalytics)
            } else {
                FirebaseDataAnalytics.trackDisableQuickRead(mFirebaseAnalytics)
            }

            viewModel.updatePref(binding?.svEnableQuickRead?.isChecked)

        }
    }

    private fun updateWebViewBgColor() {
        if (colorMode == "black") {
            // Dark background used when colorMode is "black", paired with the white body text from
            // getBodyFromColor.
            binding?.web?.setBackgroundColor(Color.parseColor("#121212"))
        } else {
            binding?.web?.setBackgroundColor(Color.WHITE)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Later posted or observer callbacks then see a null binding and do nothing.
        _binding = null
    }

    private fun switchLanguage(language: String) {

        JalratixApp.get().lang = language
        if (language == "cy") {
            binding?.containerQr?.visible(true)
            Lens.lensConfig().setCustomLang("cy-")
            EV.enable(true)
        } else {
            binding?.containerQr?.visible(false)
            Lens.lensConfig().setCustomLang("us-")
            EV.enable(false)
        }
        // "cy" is mapped to the locale code "ml" for both the activity and the JVM default; any
        // other code is passed unchanged.
        LocaleHelper.setLocale(requireActivity(), if (language == "cy") "ml" else language)
        Locale.setDefault(Locale(if (language == "cy") "ml" else language))
        // Runs last, after app language, Lens, EV and locale have all been updated.
        viewModel.getChannelFromAPI()
    }
}

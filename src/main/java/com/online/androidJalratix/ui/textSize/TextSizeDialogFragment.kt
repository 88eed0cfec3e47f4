/*
 * Shows a full-screen, untitled dialog that previews the view model's sample text in a WebView at
 * the view model's text size, and on save reports that size back to the attaching context.
 * onAttach stores that context as the listener. onCreateView binds the view model, colours the
 * WebView for the system night mode and loads the HTML, then observes textSize and isNight so
 * later changes re-zoom the page or switch force dark. Save calls viewModel.onSave before
 * reporting the current size and dismissing.
 */
package com.online.androidJalratix.ui.textSize

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.online.androidJalratix.databinding.DialogFragmentTextSizeBinding
import com.online.androidJalratix.listeners.TextSizeClickListener
import com.online.androidJalratix.utils.HTMLUtils
import com.online.androidJalratix.utils.TextSizeUtils
import com.online.commons.utils.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TextSizeDialogFragment : Hilt_TextSizeDialogFragment() {

    private lateinit var binding: DialogFragmentTextSizeBinding

    private val viewModel: TextSizeViewModel by viewModels()

    private lateinit var mListener : TextSizeClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The context must implement TextSizeClickListener, so a wrong host fails at attach
            // time rather than when Save is pressed.
            mListener = context as TextSizeClickListener
        }
        catch (e: ClassCastException) {

            throw ClassCastException(activity.toString() + " must implement OnListItemSelectedListener")


        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the default dialog background so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.apply {
            // Must run before the dialog's content is set, which happens later when the fragment
            // attaches its view.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DialogFragmentTextSizeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        updateWebViewBgColor()

        // CSS text colour follows the system night mode; for example, night mode gives white text
        // on the #121212 background set just above.
        val bodyStr = getBodyFromColor(getColorMode())

        // The page is loaded only if sampleText already holds a value; nothing reloads it later.
        viewModel.sampleText.value?.let {

            binding.web.loadDataWithBaseURL("file:///android_asset/",  HTMLUtils.getLocalFontInHTML(
                it,
                "san_serif",
                "fonts/pt_serif_web_regular.ttf",
                bodyStr), "text/html", "UTF-8", null)

            Logger.e("textsize value23" + viewModel.textSize.value.toString())
            // The textSize observer registered below also delivers the current value once the view
            // starts, so the zoom may be applied twice.
            changeWebTextSize(viewModel.textSize.value)

        }

        setObserver()

        return binding.root
    }

    private fun updateWebViewBgColor() {
        val isNight = getColorMode() == "black"
        if (isNight) {
            binding.web.setBackgroundColor(Color.parseColor("#121212"))
        } else {
            binding.web.setBackgroundColor(Color.WHITE)
        }
    }

    private fun getBodyFromColor(mode: String): String {
        return if (mode == "black") {
            "body { color: white; }"
        } else {
            "body { color: black; }"
        }
    }

    private fun getColorMode(): String {
        val nightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only UI_MODE_NIGHT_YES counts as night; NO and UNDEFINED both give "white".
        return if (nightMode == Configuration.UI_MODE_NIGHT_YES)
            "black"
        else
            "white"
    }

    private fun setObserver() {
        viewModel.textSize.observe(viewLifecycleOwner) {
            changeWebTextSize(it)
        }
        viewModel.isNight.observe(viewLifecycleOwner) { isNight ->
            if (WebViewFeature.isFeatureSupported(
                    WebViewFeature.FORCE_DARK)) {
                // A null isNight value throws here.
                isNight!!.let {
                    if (it) {
                        WebSettingsCompat.setForceDark(binding.web.settings,
                            WebSettingsCompat.FORCE_DARK_ON);
                    } else {
                        WebSettingsCompat.setForceDark(binding.web.settings,
                            WebSettingsCompat.FORCE_DARK_AUTO);
                    }
                }
            }
        }
    }

    private fun changeWebTextSize(textSize: Float?) {

        textSize?.let {
            // Posting defers the zoom change to the WebView's message queue; textZoom takes the
            // percentage returned by TextSizeUtils.
            binding.web.post {
                binding.web.settings.textZoom = TextSizeUtils.getRelativeTextSize(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btSave.setOnClickListener {
            // onSave runs before the size is read; a null size skips the callback, but the dialog
            // still closes.
            viewModel.onSave()

            viewModel.textSize.value?.let {
                mListener.onSizeChanged(it)
            }

            dismiss()

        }
    }

}

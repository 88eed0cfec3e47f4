/*
 * Shows an app-update prompt as a dialog: newInstance packs title, description, URL, a force flag
 * and a skip threshold into the arguments as strings, and onViewCreated reads them back, fills the
 * views and wires the buttons. Each view creation increments a persisted show counter, and a
 * forced update hides the cancel and back controls once that counter reaches the threshold. The
 * update button opens the URL with an ACTION_VIEW intent, and the installed version name is
 * displayed.
 */
package com.online.androidJalratix.ui.versionCheck

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.databinding.DialogFragmentAppVersionBinding
import com.online.androidJalratix.ui.BaseDialogfragment
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.htmlText
import kotlinx.coroutines.launch

class AppVersionDialogfragment : BaseDialogfragment() {

    companion object {
        const val EXTRA_TITLE = "com.online.androidJalratix.ui.versionCheck.AppVersionDialogFragment.title"
        const val EXTRA_DESC = "com.online.androidJalratix.ui.versionCheck.AppVersionDialogFragment.desc"
        const val EXTRA_URL = "com.online.androidJalratix.ui.versionCheck.AppVersionDialogFragment.url"
        const val EXTRA_FORCE_UPDATE = "com.online.androidJalratix.ui.versionCheck.AppVersionDialogFragment.forceUpdate"
        const val EXTRA_SKIP_TIMES = "com.online.androidJalratix.ui.versionCheck.AppVersionDialogFragment.skipTimes"
        /**
         * All values travel as strings: forceUpdate is compared against "1" and "0", and skipTimes
         * is parsed to an int when the view is created.
         */
        fun newInstance(title: String, desc: String, url: String, forceUpdate: String, skipTimes: String): AppVersionDialogfragment {
            val frag = AppVersionDialogfragment()
            val args = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_DESC, desc)
                putString(EXTRA_URL, url)
                putString(EXTRA_FORCE_UPDATE, forceUpdate)
                putString(EXTRA_SKIP_TIMES, skipTimes)
            }
            frag.arguments = args
            return frag
        }
    }

    private lateinit var binding: DialogFragmentAppVersionBinding
    private var forceUpdate = "0"
    /**
     * count holds how many times the dialog has been shown, including this time; skipTimes stays 0
     * if its argument cannot be parsed.
     */
    var count = 0;
    private var skipTimes = 0;

    /**
     * Makes the window background transparent and drops the title bar so only the inflated layout
     * shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentAppVersionBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, since each of these steps writes to the inflated binding.
        getIntentData()
        initListener()
        setVersionNumber()
    }

    /**
     * Falls back to an empty label when the package lookup fails.
     */
    private fun setVersionNumber() {
        val pInfo: PackageInfo? = try {
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        val version = pInfo?.versionName ?: ""
        binding.textVersion.text = version
    }


    private fun initListener() {
        binding.btnCancel.setOnClickListener {
            cancelLogic()
        }
        binding.back.setOnClickListener {
            cancelLogic()
        }
    }

    private fun cancelLogic() {
        dismiss()
    }

    private fun getIntentData() {
        val title = requireArguments().getString(EXTRA_TITLE, "")
        val desc = requireArguments().getString(EXTRA_DESC, "")
        val url = requireArguments().getString(EXTRA_URL, "")
        forceUpdate = requireArguments().getString(EXTRA_FORCE_UPDATE, "0")
        try {
            // A missing argument gives 1; a non-numeric string throws, the exception is swallowed
            // and skipTimes keeps 0, so a forced dialog hides its cancel controls on the first
            // show.
            val skipTimesStr = requireArguments().getString(EXTRA_SKIP_TIMES, "1")
            skipTimes = skipTimesStr.toInt()
        } catch (ignored: Exception) {

        }

        // The counter is read synchronously but written in a coroutine, so the new value may be
        // saved after this method returns.
        val prevCount = UserPreferences(requireContext()).getStoredInt("version_dialog_show_count")
        count = prevCount + 1
        lifecycleScope.launch {
            UserPreferences(requireContext()).storeInt("version_dialog_show_count", count)
        }


        binding.title.htmlText(title)
        binding.descTextView.htmlText(desc)


        //Force update
        if (forceUpdate == "1" && count >= skipTimes) {
            binding.btnCancel.visibility = View.GONE
            binding.back.visibility = View.GONE
        }

        // Update Button
        binding.btnUpdate.setOnClickListener {
            // A non-forced update closes the dialog before opening the URL; any other flag value
            // leaves it open.
            if (forceUpdate == "0") {
                dismiss()
            }
            update(url)
        }
    }


    /**
     * Any exception from parsing or starting the activity, such as no app handling the URL, is
     * swallowed, so the tap then has no visible effect.
     */
    fun update(updateUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(updateUrl)
            startActivity(intent)
        } catch (ignored: Exception) {
        }
    }


}

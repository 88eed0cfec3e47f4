/*
 * Shows a full-screen, transparent sheet with two buttons: report and retry. Report emails device
 * details and the encoded log buffer, and retry hands control back to the caller. Both buttons
 * clear the app-wide isShownBottomSheet flag, call the listener given to setListener, and then
 * dismiss the sheet. If no listener was set, the callbacks are skipped. The sheet is added to the
 * FragmentManager through a transaction that tolerates an already-saved state.
 */
package com.online.androidJalratix.ui.main.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.ui.splash.DialogDismissListener
import com.online.androidJalratix.utils.AppUtils
import com.online.androidJalratix.utils.InternetUtils
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.log.LogInfo

class ReportProblemSheet : BottomSheetDialogFragment() {
    private var mDialogDismissListener: DialogDismissListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.report_problem_sheet, container, false)
    }

    /**
     * setStyle runs before super.onCreateDialog, so the frameless full-screen theme applies to the
     * dialog being built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //  make popup full screen
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        val createdDialog = super.onCreateDialog(savedInstanceState)
        //  make background transparent
        createdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        createdDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return createdDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btReport = view.findViewById<TextView>(R.id.report)
        val btRetry = view.findViewById<TextView>(R.id.retry)
        // The email is launched first. The flag reset, callback and dismiss still run if it fails,
        // because sendEmail catches its own exceptions.
        btReport?.setOnClickListener {
            sendEmail()
            //close bottom sheet
            JalratixApp.get().isShownBottomSheet = false
            mDialogDismissListener?.onDismissed()
            dismiss()
        }
        btRetry?.setOnClickListener {
            Logger.log("retry pressed")
            JalratixApp.get().isShownBottomSheet = false
            mDialogDismissListener?.onRetry()
            dismiss()
        }
    }

    /**
     * With Base64.DEFAULT the output contains line breaks, so a long log appears as many short
     * lines in the email body.
     */
    fun encodeToBase64(input: String): String {
        val data = input.toByteArray(Charsets.UTF_8)
        val encodedData = Base64.encode(data, Base64.DEFAULT)
        return String(encodedData, Charsets.UTF_8)
    }

    private fun sendEmail() {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            // The body lists network state, app version, user agent and timestamp, and puts the
            // whole encoded log last.
            var msg = "Network: ${InternetUtils.isNetworkAvailable()},\n" +
                    "App Version: ${AppUtils.getAppVersion(JalratixApp.get().applicationContext)}" +
                    "\nuseragent: ${AppUtils.getAppUserAgent()}" +
                    "\nTs: ${DateUtils.getCurrentTimeStamp()}" +
                    "\n${encodeToBase64(LogInfo.builder.toString())}"
            // ACTION_SENDTO with a mailto: URI targets email apps only. If none is installed,
            // startActivity throws, and the catch block shows a toast.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_TEXT, "Your Log Data\n$msg")
            // The NEW_TASK flag starts the email app in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, requireActivity().getString(R.string.app_name) + "-App not opening")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireActivity(), "Please install an email app to continue", Toast.LENGTH_SHORT).show()

        }
    }

    fun setListener(listener: DialogDismissListener) {
        mDialogDismissListener = listener
    }

    /**
     * With commitAllowingStateLoss, showing after onSaveInstanceState does not throw, but the
     * sheet may be missing after the activity is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(): ReportProblemSheet {
            return ReportProblemSheet()
        }
    }
}

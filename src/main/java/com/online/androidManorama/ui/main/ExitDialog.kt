/*
 * Shows a non-cancelable exit confirmation with a title, a description, two buttons and an ad
 * slot. The host registers a MainActivity.ExitListener through setListener. The negative button
 * calls onCancel and dismisses; the positive button calls onExit only. Views are found in
 * onCreateView, sized in onViewCreated and released in onDestroyView.
 */
package com.online.androidJalratix.ui.main

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.online.androidManorama.R
import com.online.androidJalratix.utils.ad.AdUtils

class ExitDialog : DialogFragment() {

    private var tvDesc: TextView? = null
    private var tvTitle: TextView? = null
    private var ad_container: LinearLayout? = null
    private var outer_container: RelativeLayout? = null
    private var btnPositive: TextView? = null
    private var btnNegative: TextView? = null

    private var context: Activity? = null
    private var exitListener: MainActivity.ExitListener?=null




    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background means only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close it; onCreateView sets this again.
        dialog.setCancelable(false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.exit_dialog_fragment, container)
        dialog?.setCancelable(false)
        initUi(rootView)
        return rootView
    }

    /**
     * Drops the view references so the fragment does not keep the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tvDesc = null
        tvTitle = null
        ad_container = null
        outer_container = null
        btnNegative = null
        btnPositive = null
    }



    /**
     * rootView is asserted non-null; any view whose id is missing stays null.
     */
    private fun initUi(rootView: View?) {
        tvTitle = rootView!!.findViewById(R.id.title)
        tvDesc = rootView!!.findViewById(R.id.desc)
        btnPositive = rootView!!.findViewById(R.id.btnPositive)
        btnNegative = rootView!!.findViewById(R.id.btnNegative)
        ad_container = rootView!!.findViewById(R.id.ad_container)
        outer_container = rootView!!.findViewById(R.id.outer_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val display: Display
        val manager =
            requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        try {
            display = manager.defaultDisplay
            val lp: ViewGroup.LayoutParams
            // The width is the display width minus 100 pixels, so 1080 becomes 980; the height
            // wraps its content.
            lp = FrameLayout.LayoutParams(display.width - 100, FrameLayout.LayoutParams.WRAP_CONTENT)
            if (outer_container != null)
                outer_container!!.setLayoutParams(lp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initListener()

    }

    private fun initListener() {
        btnNegative?.setOnClickListener {
            exitListener?.onCancel()
            dismiss()
        }
        // Unlike the negative button, this does not dismiss; closing is left to onExit.
        btnPositive?.setOnClickListener {
            exitListener?.onExit()
        }
        // Shows the exit MREC ad inside the container; this is skipped when the container or the
        // AdUtils instance is null.
        ad_container?.let { AdUtils.instance()?.showExitMrecAd(it, requireActivity()) }
    }

    /**
     * Returns a new ExitDialog, not this one, so an existing instance is needed to call it.
     */
    fun getInstance(): ExitDialog {
        return ExitDialog()
    }

    /**
     * Call this before any button is tapped; otherwise the clicks reach no listener.
     */
    fun setListener(exitListener: MainActivity.ExitListener, context: Activity) {
        this.exitListener = exitListener
        this.context = context
    }
}

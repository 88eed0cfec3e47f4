/*
 * Shows a confirmation dialog with a transparent window background, no title and a non-cancelable
 * setting, whose content is sized from the display width. The host passes a listener through
 * setListener. The negative button reports a cancel and then dismisses the dialog. The positive
 * button only reports onExit and leaves closing the dialog to the listener. View references are
 * looked up after inflation, and listeners are attached once the view is created.
 */
package com.online.androidJalratix.ui.settings

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.online.androidJalratix.R

class DeleteConfirmationDialog : DialogFragment() {

    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null

    private var btnPositive : TextView? = null
    private var btnNegative: TextView? = null
    private var outer_container: RelativeLayout? = null
    private var listenerContext: Activity? = null
    private var confirmationListener: SettingsActivity.DialogConfirmationListener? = null

    /**
     * Returns a new dialog with no listener set, so setListener must still be called on the
     * returned instance.
     */
    fun getInstance(): DeleteConfirmationDialog {
        return DeleteConfirmationDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(STYLE_NO_TITLE)
        dialog.setCancelable(false)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.delete_confirmation_fragment, container)
        dialog?.setCancelable(false)
        initUi(view)
        return view
    }

    /**
     * Clears the text and button references when the view is torn down, while the container and
     * listener references remain.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tvTitle = null
        tvDesc = null
        btnPositive = null
        btnNegative = null
    }

    private fun initUi(view : View){
        tvTitle = view.findViewById(R.id.title)
        tvDesc = view.findViewById(R.id.desc)
        btnPositive = view.findViewById(R.id.btnPositive)
        btnNegative = view.findViewById(R.id.btnNegative)
        outer_container = view.findViewById(R.id.outer_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // If reading the display or setting the layout params throws, the error is printed and
        // ignored, and the button listeners are still attached below.
        try {
            var displayWidth = windowManager.defaultDisplay.width
            if (outer_container != null) {
                // For a display 1080 pixels wide, the container gets a width of 980 pixels and a
                // wrap-content height.
                displayWidth -= 100
                outer_container?.layoutParams = FrameLayout.LayoutParams(displayWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        initListener()
    }

    private fun initListener() {
        btnNegative?.setOnClickListener {
            confirmationListener?.onCancel()
            dismiss()
        }

        btnPositive?.setOnClickListener {
            confirmationListener?.onExit()
        }
    }

    /**
     * Without this call, taps on the positive button do nothing, and the negative button only
     * dismisses the dialog.
     */
    fun setListener(exitListener: SettingsActivity.DialogConfirmationListener, context:Activity) {
        this.confirmationListener = exitListener
        this.listenerContext = context
    }

}

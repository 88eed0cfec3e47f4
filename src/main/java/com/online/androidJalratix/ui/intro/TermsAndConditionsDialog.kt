/*
 * Shows a terms dialog with links to the terms of service and the privacy policy, and an agree
 * button that closes it. onCreateDialog gives the window a transparent background and no title.
 * onCreateView inflates the layout and finds its views through initUi, and onViewCreated then
 * attaches the click listeners. onDestroyView clears the view fields so the fragment holds no
 * views after its view is destroyed.
 */
package com.online.androidJalratix.ui.intro

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.online.androidJalratix.R
import com.online.androidJalratix.utils.NavigationUtils

class TermsAndConditionsDialog : DialogFragment() {
    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var btnTermsOfService: TextView? = null
    private var btnPrivacyPolicy: TextView? = null
    private var btnIAgree: TextView? = null
    /**
     * This returns a new dialog on each call. Because it is a member function, it needs an
     * existing instance to be called.
     */
    fun getInstance(): TermsAndConditionsDialog
    {
        return TermsAndConditionsDialog()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires window features to be requested before content is added, so this call
        // comes before any view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When container is null, inflate returns the inflated layout itself. With a non-null
        // container, the layout would be attached to it and the container returned.
        val root =  inflater.inflate(R.layout.terms_and_conditions_dialog_fragment, container)
        dialog?.apply {
            setCancelable(false)
        }
        initUi(root)
        return root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        tvDesc = null
        tvTitle = null
        btnIAgree = null
        btnTermsOfService = null
        btnPrivacyPolicy = null
    }

    private fun initUi(root: View) {
        tvTitle = root.findViewById(R.id.title)
        tvDesc = root.findViewById(R.id.desc)
        btnTermsOfService = root.findViewById(R.id.btnTermsOfService)
        btnPrivacyPolicy = root.findViewById(R.id.btnPrivacyPolicy)
        btnIAgree = root.findViewById(R.id.btnIAgree)
    }
    /**
     * Listeners are attached here because onCreateView has filled the fields by now. The ?. calls
     * skip any button that was not found in the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        btnPrivacyPolicy?.setOnClickListener {
            // requireContext is read when the button is clicked, not when the listener is set.
            NavigationUtils.showPrivacyLoicy(requireContext())
        }
        btnTermsOfService?.setOnClickListener {

            NavigationUtils.showTermsAndConditions(requireContext())
        }
        btnIAgree?.setOnClickListener {
            dismiss()
        }
    }

}

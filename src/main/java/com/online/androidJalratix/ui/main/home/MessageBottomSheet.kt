/*
 * Shows a LangSpecificMessage in a bottom sheet: newInstance() stores it as a parcelable argument
 * and onCreateView() reads it back to fill the title and description views.
 */
package com.online.androidJalratix.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.online.androidJalratix.databinding.FragmentBottomSheetMessageBinding
import com.online.commons.data.model.advts.LangSpecificMessage
import com.online.commons.utils.htmlText

/**
 * The admin's message for the app's language (title and HTML description), shown once per message
 * id over the home screen; the button closes it.
 */
class MessageBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_MESSAGE = "message"

        fun newInstance(message: LangSpecificMessage) = MessageBottomSheet().apply {
            // Kept in arguments rather than a field, so the message is restored when the system
            // recreates the fragment.
            arguments = Bundle().apply { putParcelable(ARG_MESSAGE, message) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBottomSheetMessageBinding.inflate(inflater, container, false)
        // Null when the sheet was created without newInstance(); title and description are then
        // set from null.
        val message = arguments?.getParcelable<LangSpecificMessage>(ARG_MESSAGE)
        binding.title.text = message?.title
        binding.description.htmlText(message?.description)
        binding.report.setOnClickListener { dismiss() }
        return binding.root
    }
}

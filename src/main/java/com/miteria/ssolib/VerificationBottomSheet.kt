/*
 * Shows a confirmation bottom sheet with a caller-supplied title, message and two button labels,
 * and forwards each button tap to a ConfirmationCallback. onCreate applies the sheet style and
 * onCreateDialog hooks expandSheet to the show event. onCreateView inflates the layout, and
 * onViewCreated fills in the texts and binds the buttons. onDestroyView resets the texts and drops
 * the callback.
 */
package com.miteria.ssolib

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class VerificationBottomSheet:BottomSheetDialogFragment{
	/**
	 * These start empty. A null title or message falls back to string resources in onViewCreated,
	 * but an empty one is shown as empty.
	 */
	private var title:String?=""
	private var message:String?=""
	private var positiveButtonText:String?=""
	private var negativeButtonText:String?=""
	private var callback :ConfirmationCallback?=null
	constructor():super()
	constructor(mTitle:String,mMessage:String,buttonPositiveText:String,buttonNegativeText:String,  callback:ConfirmationCallback):this(){
		title = mTitle
		message = mMessage
		positiveButtonText = buttonPositiveText
		negativeButtonText = buttonNegativeText
		this.callback = callback
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		getView()?.findViewById<MaterialTextView>(R.id.tv_title)?.setText( if(title!=null) title else getString(R.string.mobile_email_unverified))
		getView()?.findViewById<MaterialTextView>(R.id.tv_description)?.setText(if(message!=null) message else getString(R.string.complete_email_mobile_verification))
		getView()?.findViewById<MaterialButton>(R.id.button_submit)?.setText(positiveButtonText)
		getView()?.findViewById<MaterialButton>(R.id.btn_cancel)?.setText(negativeButtonText)
		bindButtonListeners()
	}

	private fun bindButtonListeners(){
		// Taps only notify the callback, and the sheet does not dismiss itself here, so closing it
		// is up to the callback.
		getView()?.findViewById<MaterialButton>(R.id.button_submit)?.setOnClickListener {
			callback?.onPositiveClick()
		}
		getView()?.findViewById<MaterialButton>(R.id.btn_cancel)?.setOnClickListener {
			callback?.onNegativeClick()
		}
	}

	private fun  expandSheet(dialogInterface:DialogInterface){
		// The cast holds because a BottomSheetDialogFragment's dialog is a BottomSheetDialog. If
		// the design_bottom_sheet view is not found, the sheet keeps its default state.
		val dialog = dialogInterface as BottomSheetDialog
		val parentLayout=dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
		if(parentLayout!=null){
			var behaviour=BottomSheetBehavior.from(parentLayout)
			behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
	}

	override fun onCreateDialog(saveInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(saveInstanceState)
		dialog.setOnShowListener(::expandSheet)
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saveInstanceState: Bundle?): View? {
			return inflater.inflate(R.layout.sso_verification_bottom_sheet, container, false)
	}

	interface ConfirmationCallback{
		fun onPositiveClick()
		fun onNegativeClick()
	}

	/**
	 * Fields go back to their initial values before the view is torn down. A view created again
	 * afterwards shows empty texts, and its buttons notify nobody.
	 */
	override fun onDestroyView() {
		title=""
		message=""
		positiveButtonText=""
		negativeButtonText=""
		callback=null
		super.onDestroyView()
	}
}

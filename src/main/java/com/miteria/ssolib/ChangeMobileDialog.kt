/*
 * Collects a mobile number in a full-screen dialog and checks it against the country code selected
 * in the picker. onCreateDialog caches the picker, input and button in fields, then wires handlers
 * that read those fields. Every check goes through validatePhone. Only the button reports the
 * number upward and closes the dialog.
 */
package com.miteria.ssolib

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Util.CountryCodePicker

/**
 * Full-screen dialog that takes a mobile number and passes it, with the picker's country code, to
 * the listener. The one-argument constructor sets the listener; otherwise a parent fragment or
 * activity that implements it is used, and if neither does, input is validated but reported to no one.
 */
class ChangeMobileDialog : DialogFragment {
	private var listener : PhoneChangeListener?=null
	private var countryPicker: CountryCodePicker?=null
	private var mobileInput: TextInputEditText?=null
	private var mobileInputLayout: TextInputLayout?=null
	var changeButton: MaterialButton?=null
	constructor():super()
	constructor(listener:PhoneChangeListener):super(){
		this.listener=listener
	}

	override fun onAttach(activity: Activity) {
		super.onAttach(activity)
		// Fills the listener only when the constructor did not, and tries the parent fragment
		// before the activity.
		if (listener == null) {
			listener = (parentFragment as? PhoneChangeListener) ?: (activity as? PhoneChangeListener)
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		super.onCreateDialog(savedInstanceState)
		val dialog = Dialog(requireActivity())
		// requestFeature has to come before setContentView below.
		dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
		dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog.setContentView(R.layout.sso_changemobile)
		dialog.show()
		dialog.findViewById<LinearLayout>(R.id.linearLayoutTop)

		val textViewTitle = dialog.findViewById<TextView>(R.id.textViewTitle)
		val pickerLayout = dialog.findViewById<LinearLayout>(R.id.pickerLayout)
		// These views are cached in fields because the handlers and validatePhone read them later,
		// so bindListeners and bindSubmitButton must run after this lookup.
		countryPicker = dialog.findViewById<CountryCodePicker>(R.id.picker)
		mobileInputLayout = dialog.findViewById<TextInputLayout>(R.id.Tilmobile)
		mobileInput = dialog.findViewById<TextInputEditText>(R.id.EdMobile)
		changeButton = dialog.findViewById(R.id.cardChange)
		bindListeners()
		bindSubmitButton()
		return dialog
	}

	private fun bindListeners(){
		mobileInput?.setOnClickListener {
			mobileInputLayout?.isErrorEnabled = false
			mobileInputLayout?.error = null
		}
		// Leaving the field with non-empty text validates the trimmed value, so " 98765 " is
		// checked as "98765". Leaving it empty shows no error, and focusing it again clears any
		// error.
		mobileInput?.onFocusChangeListener =
			View.OnFocusChangeListener { view, b ->
				if (!b) {
					if (mobileInput?.text.toString().length > 0) {
						validatePhone(mobileInput?.text.toString().trim { it <= ' ' })
					}
				} else {
					mobileInputLayout?.isErrorEnabled = false
					mobileInputLayout?.error = null
				}
			}
		mobileInput?.setOnEditorActionListener(object : OnEditorActionListener {
			override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
				if (i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_PREVIOUS) {
					if (mobileInput?.text.toString().length > 0) {
						validatePhone(mobileInput?.text.toString().trim { it <= ' ' })
					}
				}
				// Returning false leaves the action unconsumed, so the keyboard's default next or
				// done handling still runs after validation.
				return false
			}
		})
	}

	private fun bindSubmitButton(){
		changeButton?.setOnClickListener {
			// Validates the untrimmed text. Only on success is that same text passed on with the
			// picker's plus-prefixed code, and the dialog stays open otherwise.
			if(validatePhone(mobileInput?.text.toString())){
				listener?.onPhoneChange(mobileInput?.text.toString(),countryPicker?.selectedCountryCodeWithPlus)
				dismiss()
			}
		}
	}

	/**
	 * Asks CryptoUtils for validity under the current picker code and sets or clears the layout's
	 * error, so every caller updates the UI the same way.
	 */
	private fun validatePhone(phone: String):Boolean{
		var phoneValid=CryptoUtils.getInstance().isValidPhone(phone, countryPicker!!.selectedCountryCodeWithPlus)
		if(phoneValid){
			mobileInputLayout?.isErrorEnabled = false
			mobileInputLayout?.error = ""
			return true
		}else{
			mobileInputLayout?.error = "Enter a valid phone number"
			mobileInputLayout?.isErrorEnabled = true
			return false
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)


	}

	interface PhoneChangeListener{
		fun onPhoneChange(mobile:String,countryCode:String?)
	}
}

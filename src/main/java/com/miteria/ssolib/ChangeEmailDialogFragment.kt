/*
 * Full-screen dialog that asks for an email address, checks it with CryptoUtils.isValidEmail, and
 * hands a valid trimmed address to an EmailChangeListener before dismissing. onCreateDialog binds
 * the views first and then wires the listeners, because the listeners read those view fields.
 * Validation runs when the field loses focus, on a next, done or previous keyboard action, and on
 * submit. Tapping the field or giving it focus clears the error.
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

import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ChangeEmailDialogFragment() : DialogFragment() {

    private var emailLayout: TextInputLayout? = null
    private var emailInput: TextInputEditText? = null
    private var changeButton: MaterialButton? = null
    /**
     * Set only through the secondary constructor. If the framework recreates the fragment with the
     * no-argument constructor, this is null and onSubmitClick falls back to the parent fragment or
     * the activity.
     */
    private var listener: EmailChangeListener? = null

    constructor(host: EmailChangeListener) : this() {
        listener = host
    }

    interface EmailChangeListener {
        fun onEmailChosen(email: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)


        // A plain Dialog is built here instead of the one super returns. It has no title,
        // match-parent size and a transparent window background, so only the layout's own views
        // are visible.
        val dialog = Dialog(requireActivity())
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.sso_change_email)
        dialog.show()

        val linearLayout = dialog.findViewById<LinearLayout>(R.id.linearLayoutTop)
        val textViewTitle = dialog.findViewById<TextView>(R.id.textViewTitle)
        emailLayout = dialog.findViewById(R.id.TilEmail)
        emailInput = dialog.findViewById(R.id.EdEmail)
        changeButton = dialog.findViewById(R.id.cardChange)



        setupEmailListeners()
        setupSubmitButton()


        return dialog

    }

    private fun clearEmailError(v: View) {
        emailLayout?.isErrorEnabled = false
        emailLayout?.error = null
    }

    /**
     * Leaving the field validates it only if it is non-empty, so a blank field shows no error.
     */
    private fun onEmailFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {


            val emailTextLength = emailInput?.text.toString().length


            if (emailTextLength > 0) {
                // The predicate strips leading and trailing characters up to and including space,
                // the same set as Java's String.trim.
                validateEmail(emailInput?.text.toString().trim { it <= ' ' })
            }
            return
        }

        emailLayout?.isErrorEnabled = false
        emailLayout?.error = null
    }


    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_PREVIOUS) {


            if (emailInput?.text.toString().length > 0) {
               validateEmail(emailInput?.text.toString().trim { it <= ' ' })
            }
        }
        // Returning false leaves the event unconsumed, so the keyboard's default action for the
        // key still runs.
        return false
    }
    private fun onSubmitClick(v: View) {
        val email = emailInput!!.text.toString().trim { it <= ' ' }
        // Invalid input keeps the dialog open with the error shown. A valid address goes to the
        // first receiver that implements EmailChangeListener; if none does, the address is dropped
        // and the dialog still dismisses.
        if (validateEmail(email)) {
            (listener ?: parentFragment as? EmailChangeListener ?: activity as? EmailChangeListener)
                ?.onEmailChosen(email)
            dismiss()
        }
    }

    private fun setupEmailListeners() {
        emailInput?.setOnClickListener { v -> clearEmailError(v) }
        emailInput?.setOnFocusChangeListener { v, hasFocus -> onEmailFocusChange(v, hasFocus) }
        emailInput?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(
                v,
                actionId,
                event
            )
        }
    }

     fun validateEmail(msg: String): Boolean {
        // Returns the check's result, which onSubmitClick uses to decide whether to deliver and
        // dismiss.
        if (CryptoUtils.isValidEmail(msg)) {
            emailLayout!!.isErrorEnabled = false
            emailLayout!!.error = ""
            return true
        }
        emailLayout!!.error = "Enter a valid email"
        emailLayout!!.isErrorEnabled = true
        return false
    }

    private fun setupSubmitButton() {
        changeButton!!.setOnClickListener { v -> onSubmitClick(v) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    /**
     * The view references are dropped here and are bound again only when onCreateDialog runs.
     */
    override fun onDestroyView() {
        emailLayout = null
        emailInput = null
        changeButton = null

        super.onDestroyView()
    }
}

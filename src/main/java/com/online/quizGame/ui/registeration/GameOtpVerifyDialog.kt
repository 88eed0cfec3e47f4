/*
 * Shows a dialog that asks for an OTP code for a phone number and checks it through
 * GameRepository. onCreateDialog reads the "phone" and "edit_mode" arguments, and DialogFragment
 * calls it before onCreateView, so initValues can already show the number. The resend link sends a
 * resendOTP request for that phone. The verify button sends a mobileVerification request with the
 * typed code. On success the dialog dismisses, then either pops the activity back stack in edit
 * mode or sets the shared view model's navigationValue to 0; on failure that value becomes 1.
 */
package com.online.quizGame.ui.registeration

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.online.commons.data.network.Result
import com.online.quizGame.data.repository.GameRepository
import com.online.quizGame.databinding.OtpverifyBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog that verifies the user's phone number with an OTP code.
 */
@AndroidEntryPoint
class GameOtpVerifyDialog : Hilt_GameOtpVerifyDialog() {
    @Inject
    lateinit var repository: GameRepository
    /**
     * Scoped to the hosting activity, so observers elsewhere in that activity see the
     * navigationValue written here.
     */
    private val sharedViewModel: CompleteGameRegistrationViewModel by activityViewModels()
    /**
     * Filled in onCreateDialog; a null value makes the resend click do nothing.
     */
    var phone: String? = null
    private var isFromTimedQuiz: Boolean = false


    var cancel: Button? = null
    var textPhoneNo: TextView? = null
    var verify: Button? = null
    var number1: EditText? = null
    var textReSendOtp: TextView? = null

    /**
     * Holds the input text read on the latest verify click.
     */
    var strNumber1: String? = null
    /**
     * Chooses what a successful verification does: pop the back stack when true, or set
     * navigationValue to 0 when false.
     */
    private var isEditMode: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private lateinit var binding: OtpverifyBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be inflated before initValues and initListener, since both use binding.
        binding = OtpverifyBinding.inflate(inflater, container, false)
        initValues()
        initListener()
        return binding.root
    }

    private fun initListener() {

        binding.resendOtp.setOnClickListener {
            // No request is made when phone is null.
            phone?.let { phone ->
                lifecycleScope.launchWhenCreated() {
                    val params = hashMapOf(
                        "resendOTP" to "true",
                        "phone" to phone
                    )

                    when (val resource = repository.callGameRegistration(params)) {
                        is Result.Success -> {
                            resource.value.let {
                                // The status is compared ignoring case, so "success" also counts;
                                // any other status shows no message.
                                if (it.status.equals("SUCCESS", true)) {
                                    Toast.makeText(
                                        activity,
                                        "OTP sent to the registered mobile number.",
                                        Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        is Result.Failure -> {
                            Toast.makeText(
                                activity,
                                "Something went wrong, Please try again",
                                Toast.LENGTH_LONG).show()
                        }
                        is Result.Loading -> {}
                    }
                }
            }
        }
        binding.verify.setOnClickListener {
            strNumber1 = binding.number1.getText().toString()
            // Only an exact empty string is rejected; a code of spaces such as " " is still sent.
            if (strNumber1 != "") {
                strNumber1?.let { code ->
                    lifecycleScope.launchWhenCreated {

                        val params = hashMapOf(
                            "mobileVerification" to "true",
                            "code" to code
                        )

                        // This variant's Failure carries an errorBody, which the failure branch
                        // shows to the user.
                        when (val resource = repository.callGameRegistrationWithErrorMessage(params)) {
                            is Result.Success -> {
                                resource.value.let {
                                    if (it.status.equals("SUCCESS", true)) {
                                        Toast.makeText(
                                            activity,
                                            "Successfully verified",
                                            Toast.LENGTH_SHORT).show()
                                        // The dialog is dismissed first, then the caller is told
                                        // where to go.
                                        dismiss()
                                        if (isEditMode)
                                            requireActivity().supportFragmentManager.popBackStack()
                                        else
                                            sharedViewModel.navigationValue.value = 0
                                    }
                                }
                            }
                            is Result.Failure -> {
                                Toast.makeText(
                                    activity,
                                    resource.errorBody.toString(),
                                    Toast.LENGTH_LONG).show()
                                // The value 1 tells observers of navigationValue that verification
                                // failed.
                                sharedViewModel.navigationValue.value = 1
                            }
                            is Result.Loading -> {}
                        }
                    }
                }
            } else {
                Toast.makeText(activity, "Please enter verification code", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    private fun initValues() {
        // Relies on phone already being set by onCreateDialog.
        binding.phonenoOtp.setText("OTP has been sent to " + phone)
        // Combines the existing paint flags with the underline flag using "or", so the other flags
        // stay set.
        binding.resendOtp.paintFlags = binding.resendOtp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(requireActivity())
        // requestFeature has to run before the window gets any content, so it is set here on the
        // new Dialog.
        dialog.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Without arguments phone becomes ""; with arguments that lack the key, getString gives
        // null.
        phone = if (arguments != null) requireArguments().getString("phone") else ""
        // Same key as IS_EDIT_MODE_KEY; false when there are no arguments or the key is absent.
        isEditMode = arguments != null && requireArguments().getBoolean("edit_mode")

        return dialog
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        val params = WindowManager.LayoutParams()
        // Copies the current window attributes, so only width and height change: full width,
        // height fitted to the content.
        params.copyFrom(window!!.attributes)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        /**
         * Public so that other code can use the same key as the "edit_mode" lookup in
         * onCreateDialog.
         */
        const val IS_EDIT_MODE_KEY: String = "edit_mode"
        private const val PHONE: String = "phone"

        /**
         * Puts phone and the edit flag into the fragment arguments, which are kept when the
         * fragment is recreated, so onCreateDialog can read them again.
         */
        fun newInstance(phone: String?, isEditMode: Boolean, isFromTimedQuiz:Boolean): GameOtpVerifyDialog {
            val frag = GameOtpVerifyDialog()

            val args = Bundle()
            args.putString(PHONE, phone)
            args.putBoolean(IS_EDIT_MODE_KEY, isEditMode)
            frag.arguments = args
            return frag
        }
    }
}

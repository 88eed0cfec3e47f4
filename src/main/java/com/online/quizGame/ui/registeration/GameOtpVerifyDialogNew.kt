/*
 * Shows a dialog where the user enters an OTP code sent to a phone number, then sends the code to
 * the repository for verification, with buttons to resend the code or cancel. The factory packs
 * the phone number and edit-mode flag into the arguments bundle, and onCreateDialog reads them
 * back before onCreateView builds the view. initValues fills in the text and initListener wires
 * the resend, verify and cancel buttons. The verification result either pops the activity back
 * stack or sets navigationValue on the view model shared with the activity. onResume stretches the
 * window to full width.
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
import android.widget.EditText
import android.widget.Button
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

@AndroidEntryPoint
class GameOtpVerifyDialogNew : Hilt_GameOtpVerifyDialogNew() {

    var phone: String? = null
    private lateinit var binding: OtpverifyBinding
    var textPhoneNo: TextView? = null
    var number1: EditText? = null
    var textReSendOtp: TextView? = null
    var strNumber1: String? = null
    var verify: Button? = null
    var cancel: Button? = null
    internal var isEditMode = false
    private var isFromTimedQuiz = false

    @Inject
    lateinit var repository: GameRepository

    /**
     * Scoped to the hosting activity, so a value written to navigationValue here is seen by any
     * other fragment of that activity that uses the same view model.
     */
    internal val sharedViewModel: GameRegisterationViewModel by activityViewModels()

    companion object {
        // The arguments bundle outlives fragment recreation. The phone is stored under PHONE and
        // the edit flag under IS_EDIT_MODE_KEY, and onCreateDialog reads both back under the same
        // keys.
        fun newInstance(phone: String?, isEditMode: Boolean, isFromTimedQuiz : Boolean): GameOtpVerifyDialogNew {
            val dialog = GameOtpVerifyDialogNew()
            val args = Bundle()
            args.putString(PHONE, phone)
            args.putBoolean(IS_EDIT_MODE_KEY, isEditMode)
            dialog.arguments = args
            return dialog
        }

        private const val PHONE: String = "phone"
        const val IS_EDIT_MODE_KEY = "edit_mode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment calls onCreateDialog before onCreateView, so phone is already set when
        // initValues builds the label text.
        binding = OtpverifyBinding.inflate(inflater, container, false)
        initValues()
        initListener()
        return binding.root
    }

    private fun initListener() {
        binding.resendOtp.setOnClickListener {
            // A null phone makes this click do nothing. With no arguments, phone is the empty
            // string rather than null, so a request is still sent.
            phone?.let {
                lifecycleScope.launchWhenCreated {
                    val request = HashMap<String, String>()
                    request["resendOTP"] = "true"
                    request["phone"] = it

                    when (val result = repository.callGameRegistration(request)) {
                        is Result.Success -> {
                            // The status check ignores case, so "success" also counts. A success
                            // result with any other status shows no message.
                            if (result.value.status.equals("SUCCESS", true)) {
                                Toast.makeText(activity, "OTP sent to the registered mobile number.", Toast.LENGTH_SHORT).show()
                            }
                        }
                        is Result.Failure -> Toast.makeText(activity, "Something went wrong, Please try again", Toast.LENGTH_LONG).show()
                        is Result.Loading -> Unit
                    }
                }
            }
        }
        binding.verify.setOnClickListener {
            strNumber1 = binding.number1.text.toString()
            // Only an empty field is rejected. A code made of spaces passes and is sent as is.
            if (strNumber1 != "") {
                strNumber1?.run {
                    lifecycleScope.launchWhenCreated {
                        val request = HashMap<String, String>()
                        request["mobileVerification"] = "true"
                        // this@run is the entered code. The request carries only the verification
                        // flag and the code, with no phone number.
                        request["code"] = this@run

                        when (val result = repository.callGameRegistrationWithErrorMessage(request)) {
                            is Result.Success -> {
                                if (result.value.status.equals("SUCCESS", true)) {
                                    Toast.makeText(activity, "Successfully verified", Toast.LENGTH_SHORT).show()
                                    // The dialog is dismissed before navigating. In edit mode the
                                    // activity back stack is popped; otherwise navigationValue is
                                    // set to 0 for observers to act on.
                                    dismiss()
                                    if (isEditMode) {
                                        requireActivity().supportFragmentManager.popBackStack()
                                    } else {
                                        sharedViewModel.navigationValue.value = 0
                                    }
                                }
                            }
                            is Result.Failure -> {
                                // Shows the error body's text and sets navigationValue to 1. The
                                // dialog is not dismissed, so the user can correct the code and
                                // verify again.
                                Toast.makeText(activity, result.errorBody.toString(), Toast.LENGTH_LONG).show()
                                sharedViewModel.navigationValue.value = 1
                            }
                            is Result.Loading -> Unit
                        }
                    }
                }
            } else {
                Toast.makeText(activity, "Please enter verification code", Toast.LENGTH_SHORT).show()
            }
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }



    private fun initValues() {
        binding.phonenoOtp.text = "OTP has been sent to $phone"
        // OR-ing adds the underline flag while keeping the paint flags already set on the resend
        // text.
        binding.resendOtp.paintFlags = binding.resendOtp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Without arguments, phone becomes "" and the next line leaves isEditMode false.
        phone = if (arguments != null) requireArguments().getString(PHONE) else ""
        isEditMode = arguments != null && requireArguments().getBoolean(IS_EDIT_MODE_KEY)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        val window: Window = dialog!!.window!!
        val params = WindowManager.LayoutParams()
        // Copying the current attributes first means only the size changes: the width fills the
        // screen and the height wraps the content.
        params.copyFrom(window.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

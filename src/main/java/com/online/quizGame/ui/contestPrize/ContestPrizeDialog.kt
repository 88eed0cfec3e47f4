/*
 * Shows a contest prize in a dialog for the id passed to newInstance. onCreate copies that id into
 * the view model's wid, and onCreateView then starts the fetch, so the id is already set when the
 * request is built. The result arrives through the data LiveData, whose observer calls setData to
 * reveal the coupon code and load the coupon image. The copy icon puts the stored coupon code on
 * the clipboard, and the OK button closes the dialog.
 */
package com.online.quizGame.ui.contestPrize

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.online.quizGame.data.model.ModelContestPrize
import com.online.quizGame.databinding.FragmentContestPrizeBinding
import com.online.quizGame.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContestPrizeDialog : Hilt_ContestPrizeDialog() {

    companion object {
        const val EXTRA_DATA_KEY = "com.online.quizGame.ui.contestPrize.ContestPrizeDialog.key"
        /**
         * The id is stored under EXTRA_DATA_KEY in the arguments Bundle, where onCreate reads it
         * back.
         */
        fun newInstance(id: String): ContestPrizeDialog {
            return ContestPrizeDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_DATA_KEY, id)
                }
            }
        }
    }

    private lateinit var binding: FragmentContestPrizeBinding
    private val viewModel: ContestPrizeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be set, as newInstance does, or the !! throws. If the key is missing, wid
        // keeps the view model's default.
        arguments!!.apply {
            if (containsKey(EXTRA_DATA_KEY)) {
                viewModel.wid = getString(EXTRA_DATA_KEY) ?: ""
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContestPrizeBinding.inflate(inflater)
        // The fetch runs each time the view is created and posts the wid set in onCreate.
        viewModel.getPrizeInfo()
        binding.viewModel = viewModel
        // The binding needs a lifecycle owner to follow LiveData such as progressVisibility in the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner
        initListeners()
        return binding.root
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = Dialog(requireActivity())
        // A transparent window background lets only the inflated layout's own shape show.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return alertDialog
    }

    private fun initListeners() {
        binding.tvOk.setOnClickListener {
            dismiss()
        }
        binding.ivCopyIcon.setOnClickListener {
            try {
                // couponCode is written only in setData, so a tap before data arrives copies the
                // view model's initial value.
                clipdata(viewModel.couponCode)
                Toast.makeText(context, "gift code copied", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The LiveData starts as null, so the null check skips that first emission and only real
        // results reach setData.
        viewModel.data.observe(viewLifecycleOwner){
            if (it != null)
                setData(it)
        }
    }

    private fun clipdata(data: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", data)
        clipboard.setPrimaryClip(clip)
    }

    private fun setData(data: ModelContestPrize) {
        // The code and the image are checked separately, so a prize with only an image shows just
        // the image.
        if (!data.couponCode.isNullOrEmpty()) {
            viewModel.couponCode = data.couponCode ?: ""
            binding.codeLayout.visibility = View.VISIBLE
            binding.giftCode.setText(viewModel.couponCode)
        }
        if (!data.couponImage.isNullOrEmpty()) {
            GlideUtils.loadImagesWithGlide(binding.giftImagePopup, data.couponImage)
        }
    }

}

/*
 * Shows a full-width dialog for one HomePopupData item. newInstance stores the item and a
 * night-mode flag as arguments, and onCreate reads them back. onCreateView inflates the binding
 * and passes the item to processData, which loads the image and sets the colors, the HTML texts
 * and the click handlers. The host activity is cast in onAttach and receives the item when the
 * action button is tapped.
 */
package com.jalratix.evolok.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.jalratix.evolok.R
import com.jalratix.evolok.databinding.FragmentEvPopUpBinding
import com.jalratix.evolok.models.HomePopupData

/**
 * Argument keys shared by newInstance and onCreate: the popup item and the night-mode flag.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EvPopUpFragment : DialogFragment() {

    private var param1: HomePopupData? = null
    private var param2: String? = null
    /**
     * Set in onCreateView. Every use goes through the nullable getter, so calls made while it is
     * null do nothing.
     */
    var _binding:FragmentEvPopUpBinding?=null
    val binding get() = _binding
    var homeInterface: PopUpInterface? = null
     var isNightModeEnabled=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
                // Missing arguments leave param1 null, so processData binds nothing, and the flag
                // reads false.
                param1 = it.getParcelable<HomePopupData>(ARG_PARAM1)
            isNightModeEnabled=it.getBoolean(ARG_PARAM2)

        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //Here the Activity cast might throw an ClassCastException if
        //the host activity does not implement the fragment interface

        try {
            homeInterface = activity as PopUpInterface?

            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation;

        }catch (cnf:ClassCastException){
            Log.e("PopUp","onAttach: "+cnf.message)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation;
    }
    override fun onStart() {
        super.onStart()
        // Runs once the dialog shows, widening its window to the screen width while the height
        // follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        _binding= FragmentEvPopUpBinding.inflate(inflater,container,false)
        processData(param1)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * An exception part way through hits the outer catch and skips every later step, including the
     * click listeners.
     */
    private fun processData(param1: HomePopupData?) {
        param1?.let { data ->
            try {
            // Glide ties the load to this fragment's lifecycle, and noimage is shown while loading
            // and after a failed load.
            binding?.imageViewcard?.let { imageView ->
                Glide
                    .with(this)
                    .load(data.image)
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(imageView)
            }


                data.btnColor?.let { colorText ->
                    try {
                        // parseColor throws on text it cannot read. The inner catch then keeps the
                        // default tint, so the later steps still run.
                        val color = Color.parseColor(colorText)
                        binding?.button?.backgroundTintList = ColorStateList.valueOf(color)
                        binding?.button?.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
                    }catch (e:Exception){

                    }

                }


            // Text colors change only in night mode; otherwise the layout's own colors stay.
            if (isNightModeEnabled){
                binding?.textViewTitle?.setTextColor(Color.parseColor("#dddddd"));
                binding?.textViewSub?.setTextColor(Color.parseColor("#dddddd"));
                binding?.premiumTextview?.setTextColor(Color.parseColor("#dddddd"));
                binding?.textViewDescription?.setTextColor(Color.parseColor("#dddddd"));
                context?.apply {
                    val colorTint = Color.parseColor("#dddddd")
                    binding?.imageViewclose?.setColorFilter(colorTint,
                        PorterDuff.Mode.SRC_IN)
                }
            }

            // The texts are parsed as HTML, so markup in the data becomes styled text rather than
            // literal tags.
            binding?.textViewTitle?.text= Html.fromHtml(data.title)
            binding?.textViewDescription?.text= Html.fromHtml(data.description)
            binding?.textViewSub?.text= Html.fromHtml(data.btnTopText )
            binding?.button?.text= Html.fromHtml(data.btnText)
            binding?.imageViewclose?.setOnClickListener {
              dismiss()
            }


            // The host gets the item, then the dialog closes. If no host callback was set, the
            // click only closes the dialog.
            binding?.button?.setOnClickListener {
                homeInterface?.buttonClicked(data);
                dismiss()
            }
            }catch (e:Exception){

            }
        }
    }

    companion object {

        /**
         * The values go into the arguments Bundle, which the framework keeps when it recreates the
         * fragment, so onCreate can read them again.
         */
        @JvmStatic
        fun newInstance(param1: HomePopupData, isNightModeEnabled:Boolean) =
            EvPopUpFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                    putBoolean(ARG_PARAM2,isNightModeEnabled)
                }
            }
    }
}

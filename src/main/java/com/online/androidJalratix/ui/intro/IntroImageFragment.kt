/*
 * Shows one intro page: an image resource, and a title and description picked by position from
 * three string pairs. newInstance packs the image and position into the fragment arguments.
 * onCreate reads them back, onCreateView sets the image and onViewCreated sets the texts. The
 * binding is cleared when the view is destroyed.
 */
package com.online.androidJalratix.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.FragmentIntroImageBinding
import com.online.androidJalratix.ui.BaseFragment

class IntroImageFragment : BaseFragment() {
    private var _binding: FragmentIntroImageBinding? = null
    /**
     * Indexes the three-entry title and description arrays, so any value outside 0 to 2 throws
     * when the texts are set.
     */
    var mPosition: Int = 0
    var mImage: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Without arguments the defaults remain: position 0 and image -1. Any exception while
            // reading is caught and ignored.
            if (arguments != null) {
                mImage = requireArguments().getInt(EXTRA_INTRO_IMAGE)
                mPosition = requireArguments().getInt(EXTRA_INTRO_POSITION)
            }
        } catch (e: Exception) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentIntroImageBinding.inflate(inflater, container, false)
        _binding?.ivThumb?.setImageResource(mImage)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headersList: Array<String> =
            arrayOf(resources.getString(R.string.intro_text_1), resources.getString(R.string.intro_text_2), resources.getString(R.string.intro_text_3))
        val descList: Array<String> = arrayOf(
            resources.getString(R.string.intro_text_desc_1),
            resources.getString(R.string.intro_text_desc_2),
            resources.getString(R.string.intro_text_desc_3)
        )
        // For example, position 2 shows intro_text_3 as the title and intro_text_desc_3 as the
        // description.
        _binding?.tvTitle?.text = headersList[mPosition]
        _binding?.tvDesc?.text = descList[mPosition]
    }

    companion object {
        val EXTRA_INTRO_IMAGE = "com.online.androidJalratix.ui.intro.IntroImageFragment.image"
        val EXTRA_INTRO_POSITION = "com.online.androidJalratix.ui.intro.IntroImageFragment.position"

        /**
         * Kept in arguments so the image and position survive fragment recreation; a null param1
         * throws a NullPointerException at the !!.
         */
        fun newInstance(param1: Int?, position: Int) = IntroImageFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_INTRO_IMAGE, param1!!)
                putInt(EXTRA_INTRO_POSITION, position)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on, so the binding is cleared here
        // and later accesses through ?. do nothing.
        _binding = null
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}

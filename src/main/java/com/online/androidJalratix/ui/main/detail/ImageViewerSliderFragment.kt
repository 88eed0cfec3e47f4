/*
 * Displays one page of the image viewer, made up of a zoomable image, an HTML description and a
 * page counter. newInstance packs the page index, url, total count, description, video flag and
 * district flag into the arguments. onCreate copies each key that is present into a field, and
 * onViewCreated calls setUI once the binding exists. setUI shows or hides the description panel
 * and fills the counter. It loads the image through Glide with a listener that hides the progress
 * bar. It then either reloads the url through GlideUtils for non-video pages or shows the
 * placeholder drawable for video pages.
 */
package com.online.androidJalratix.ui.main.detail

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.FragmentImageViewerSliderBinding
import com.online.commons.utils.FontCache
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.view.ImageViewTouchBase
import com.online.commons.utils.visible

class ImageViewerSliderFragment : Fragment(){

    private var page: Int? = null
    private var pageImage:String?=null
    private var photoDesc:String?=null
    private var isVideo  = false
    private var _binding: FragmentImageViewerSliderBinding? = null
    private var typeface : Typeface?=null
    private var totalItem: Int? = 0

    /**
     * The getter is nullable, so code running after the view is destroyed sees null instead of
     * stale views.
     */
    private val binding get() = _binding
    private var isDistrict = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key is read only when present, so missing keys keep the defaults: page null,
        // totalItem 0, and both flags false.
        arguments?.let {
            it.takeIf { it.containsKey(ARG_PAGE) }?.apply {
                page = this.getInt(ARG_PAGE)
            }
        }
        arguments?.let {
            it.takeIf { it.containsKey(ARG_PAGE_IMAGE) }?.apply {
                pageImage = this.getString(ARG_PAGE_IMAGE)
            }
        }
        arguments?.let {
            it.takeIf { it.containsKey(PHOTO_DESC) }?.apply {
                photoDesc = this.getString(PHOTO_DESC)
            }
        }
        arguments?.let {
            it.takeIf { it.containsKey(TOTAL_ITEM) }?.apply {
                totalItem = this.getInt(TOTAL_ITEM)
            }
        }
        arguments?.let {
            it.takeIf { it.containsKey(VIDEO) }?.apply {
                isVideo = this.getBoolean(VIDEO)
            }
        }
        arguments?.let {
            it.takeIf { it.containsKey(DISTRICT) }?.apply {
                isDistrict = this.getBoolean(DISTRICT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the pager adds the returned view to its container
        // itself.
        _binding = FragmentImageViewerSliderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUI()

    }

    private fun setUI() {

        // The panel starts visible and is hidden below when the description is null or empty.
        binding?.descPanel?.visible(true)
        if(isDistrict){
            // The typeface is loaded only for district pages. Otherwise it stays null and the
            // title keeps its default font.
            typeface =  FontCache.get("fonts/Jalratix.otf",activity)

        }
        if(photoDesc.isNullOrEmpty()){
            binding?.descPanel?.visible(false)
        }else{
            binding?.descPanel?.visible(true)
            // The description is parsed as HTML, so its markup renders as styled text.
            binding?.mainImageTitle?.text =  Html.fromHtml(photoDesc)

            if(typeface!=null){
                binding?.mainImageTitle?.setTypeface(typeface)
            }
        }
        if(page !=null && totalItem!=null){
            // page is zero-based, so page 2 of 10 prints " 3of 10".
            binding?.count?.text = (" " + (page!! + 1) + "of " + totalItem)
        }
        // A null url skips this whole block. An empty url shows the noimage drawable without a
        // progress listener.
        if (pageImage != null) {
            binding?.progressBar?.visible(true)
            binding?.ivThumb?.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)

           if(pageImage!!.length>0){
               binding?.ivThumb?.let {
                   Glide.with(this)
                       .load(pageImage)
                       .listener(object : RequestListener<Drawable> {

                           override fun onLoadFailed(
                               e: GlideException?,
                               model: Any?,
                               target: Target<Drawable>,
                               isFirstResource: Boolean
                           ): Boolean {
                               binding?.progressBar?.visible(false)
                               // Returning false lets Glide go on to show the error drawable in
                               // the view.
                               return false
                           }

                           override fun onResourceReady(
                               resource: Drawable,
                               model: Any,
                               target: Target<Drawable>?,
                               dataSource: DataSource,
                               isFirstResource: Boolean
                           ): Boolean {
                               binding?.progressBar?.visible(false)
                               // Returning true tells Glide the result is handled, so Glide does
                               // not set the drawable on the view itself. This listener only hides
                               // the progress bar.
                               return true
                           }


                       })
                       .placeholder(activity?.resources?.getDrawable(R.drawable.noimage))
                       .error(activity?.resources?.getDrawable(R.drawable.noimage))
                       .into(it)
               }
           }else {
               binding?.ivThumb?.let {
                   Glide.with(this)
                       .load(R.drawable.noimage)
                       .into(it)
               }

           }


        }

        // This runs after the block above. For non-video pages the progress bar is hidden at once,
        // the video panel is hidden, and the url is loaded again into the same view through
        // GlideUtils. Video pages get the noimage drawable, and their video panel keeps its layout
        // visibility.
        if (!isVideo) {
            binding?.progressBar?.visible(false)
            binding?.videoRelative?.visible(false)
            pageImage?.let { url ->
                binding?.ivThumb?.let {
                    GlideUtils.loadImagesWithGlide(it, url)
                }
            }
        } else {
            binding?.ivThumb?.let {
                Glide.with(this)
                    .load(R.drawable.noimage)
                    .into(it)
            }
        }

    }

    companion object{
        const val ARG_PAGE = "page"
        const val ARG_PAGE_IMAGE = "page_image"
        const val VIDEO = "video"
        const val PHOTO_DESC = "photo_desc"
        const val TOTAL_ITEM = "total_item"
        const val DISTRICT = "district"

        /**
         * A null page number or size leaves that key absent, so onCreate keeps its default for it.
         */
        @JvmStatic
        fun newInstance(pageNumber: Int?, urlImage:String?,size:Int?,photoDesc:String?,isVideo:Boolean,isDistrict:Boolean) =
            ImageViewerSliderFragment().apply {
                arguments = Bundle().apply {
                    pageNumber?.let { putInt(ARG_PAGE, it) }
                    size?.let { putInt(TOTAL_ITEM, it) }
                    putString(ARG_PAGE_IMAGE, urlImage)
                    putString(PHOTO_DESC, photoDesc)
                    putBoolean(VIDEO,isVideo)
                    putBoolean(DISTRICT,isDistrict)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is also cleared in onDestroyView, so it is null after either callback.
        _binding =null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is gone at this point, so dropping the binding stops the fragment
        // from holding its views while it waits in the pager.
        _binding = null
    }
}

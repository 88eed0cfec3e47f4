/*
 * Shows a paged editors' pick feed in which position 0 always gets the header layout and every
 * other position gets the article layout. getItemViewType returns layout ids that
 * onCreateViewHolder compares against, and onBindViewHolder casts holders by position, so the two
 * must stay in step. When AdUtils.showAd is on, article rows at interval positions get an inflated
 * InMobi native block in their dynamic layout. That block is filled from the ad handed to
 * setInmobiAd. Taps go to the supplied listener, and Glide images are cleared when holders are
 * recycled.
 */
package com.online.androidJalratix.ui.editorspick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.inmobi.ads.InMobiNative
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson
import com.online.androidJalratix.databinding.HomeInmobiBinding
import com.online.androidJalratix.databinding.ItemEditorsPickBinding
import com.online.androidJalratix.databinding.ItemFeedEditorHeaderBinding
import com.online.androidJalratix.di.GlideApp
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.utils.visible

import java.lang.ref.WeakReference

import org.json.JSONObject

class EditorsPickAdapter(
   private val editorsPickListeners: EditorsPickListeners<EditorsPickJson>): PagingDataAdapter<EditorsPickJson, RecyclerView.ViewHolder>(
    EditorsPickDiffCallback()) {

    /**
     * Stays null until setInmobiAd runs. Until then renderInMobi1 finds no custom content and
     * leaves each inflated ad view unfilled.
     */
    var inMobiNative: InMobiNative? = null

    /**
     * Each inflated ad binding is appended here, but only if a list has been assigned; while this
     * is null, the safe call skips the add.
     */
    var arralist: ArrayList<HomeInmobiBinding>? = null

    var mrecList: ArrayList<LinearLayout>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // The view type is the layout id from getItemViewType, so the header check compares
        // against that same resource id.
        return if (viewType == R.layout.item_feed_editor_header) MalHFeedItemViewHolder.create(parent)


        else {
            val binding =
                ItemEditorsPickBinding.inflate(LayoutInflater.from(parent.context), parent, false)


            ViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for placeholders. The header bind accepts null, while article
        // rows skip binding and keep whatever the recycled holder last showed.
        val item = getItem(position)

        when (position){
            0 -> {
                (holder as MalHFeedItemViewHolder).bind(item, position,editorsPickListeners)

            }

            else -> {
                item?.let { (holder as ViewHolder).bind(it,position,editorsPickListeners)}

            }


        }

    }


    /**
     * Builds a fresh ad view on every bind. Clearing the container first keeps a recycled holder
     * from stacking one ad view per bind.
     */
    fun bindDummyLayout(
        itemView: View,
        container: LinearLayout,
        editorsPickListeners: EditorsPickListeners<EditorsPickJson>
    ) {

        if (AdUtils.showAd) {

            val homeInmobiBinding = HomeInmobiBinding.inflate(
                LayoutInflater.from
                    (itemView.context), container, false
            )

            arralist?.add(homeInmobiBinding)

            renderInMobi1(homeInmobiBinding, editorsPickListeners)

            container.removeAllViews()

            container.addView(homeInmobiBinding.root)

            container.visible(true)



        }


    }


    fun setInmobiAd(inMobiNativeStrand: InMobiNative) {


        this.inMobiNative = inMobiNativeStrand
        // Rebinds every row, so ad slots already on screen are re-rendered with the new ad.
        notifyDataSetChanged()


    }



    /**
     * Fills the ad view only when the native ad returns custom content. The icon URL is read from
     * its "icon" object and the primary view is built against the binding's inner and outer
     * containers.
     */
    private fun renderInMobi1(v: HomeInmobiBinding, editorsPickListeners: EditorsPickListeners<EditorsPickJson>) {
        WeakReference<HomeInmobiBinding>(v).get()?.let { v ->

            try {

                var pubcontent: JSONObject?=(inMobiNative?.getCustomAdContent())
                if (pubcontent != null) {
                    val primaryViewOfWidth =
                        inMobiNative?.getPrimaryViewOfWidth(JalratixApp.instance.applicationContext, v.innerLinear, v.outerContainer, 25)
                    val icon: JSONObject = pubcontent.getJSONObject("icon")
                    val str_icon:String=icon.getString("url")




                    // Added to the customPrimaryView container. It is never cleared here, but each
                    // bind inflates a new binding, so views do not pile up.
                    primaryViewOfWidth?.let { v.customPrimaryView.addView(it) }

                    v.innerLinear.visibility = View.VISIBLE
                    GlideUtils.loadImagesWithGlide(v.imageViewAds,str_icon)

                    // The whole ad block routes taps to inmobiClick rather than onclick.
                    v.root.setOnClickListener {

                      editorsPickListeners .inmobiClick()


                    }
                    v.textAds.text = inMobiNative?.adTitle
                    v.textDescription.text = inMobiNative?.adDescription


                }
            } catch (e: Exception) {
            }
        }


    }

    /**
     * Cancels pending Glide loads so a reused image view does not flash an earlier row's picture.
     * The else branch assumes the only other holder type is ViewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        try {
            if(holder is MalHFeedItemViewHolder) {
                holder.binding.img?.let { view ->
                    GlideApp.with(view.context).clear(view)
                }

            }
            else {
               ( holder as ViewHolder).binding.img?.let { view->
                    GlideApp.with(view.context).clear(view) }
            }
        }

        catch (e:Exception){}
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {

      return when(position){
            0 ->  R.layout.item_feed_editor_header


            else -> R.layout.item_editors_pick
        }
    }



    /**
     * Declared inner so bind can reach the adapter's bindDummyLayout and its shared ad state.
     */
    inner class ViewHolder(val binding: ItemEditorsPickBinding):
        RecyclerView.ViewHolder(binding.root){

        fun bind(article: EditorsPickJson, position: Int, editorsPickListeners: EditorsPickListeners<EditorsPickJson>) {


            // every AD_INMOBI_INTERVAL-th item carries an InMobi ad slot
            if (position != 0 && position.rem(AdUtils.AD_INMOBI_INTERVAL) ==0)   {
                if (AdUtils.showAd) {


                    bindDummyLayout(binding.root,binding.dynamicLayout,editorsPickListeners)}

            }

            else {
                // Hides an ad block left over from an earlier bind when this holder is reused for
                // a non-ad position.
                binding.dynamicLayout.visible(false)
            }

            binding.article = article
            binding.executePendingBindings()


             binding.img?.apply { GlideUtils.loadImagesWithGlide(this,article.image)}



            // Reports the position captured at bind time, not the holder's current adapter
            // position.
            binding.innerLayout.setOnClickListener {

                editorsPickListeners.onclick(position)
            }

        }

    }



    /**
     * The item is nullable here because the header binds even for a placeholder. In that case the
     * image load is skipped.
     */
    class MalHFeedItemViewHolder (var binding: ItemFeedEditorHeaderBinding) : RecyclerView.ViewHolder(binding.root) {


            fun bind(item: EditorsPickJson?, position: Int, listener: EditorsPickListeners<EditorsPickJson>) {
                binding.article = item

                binding.executePendingBindings()
                item?.image?.let {
                    binding.img?.let { it1 -> GlideUtils.loadImagesWithGlide(it1,it) }
                }




              binding.root.setOnClickListener { listener.onclick(position) }


            }


            companion object {
                fun create(parent: ViewGroup): MalHFeedItemViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding: ItemFeedEditorHeaderBinding = ItemFeedEditorHeaderBinding.inflate(layoutInflater, parent, false)

                    return MalHFeedItemViewHolder(binding)
                }

            }


        }

}

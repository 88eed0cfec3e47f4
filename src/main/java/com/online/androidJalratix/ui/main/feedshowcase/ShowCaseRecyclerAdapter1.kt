/*
 * Binds a non-paged list of feed sections. Each row shows the section's HTML title, up to three of
 * its articles in fixed item slots, and an optional InMobi native ad. Article taps go to
 * orArticleClick with the slot index, title and "more" taps go to onMoreClick, and ad taps go to
 * inmobiClick. The ad arrives later through setInmobiAd, which rebinds every row so bindInmobi can
 * fill each row's ad views. Only the last row shows its footer.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.ads.InMobiNative
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.databinding.ItemShowcaseBinding
import com.online.androidJalratix.listeners.ChuttuvattomClickListener
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible
import java.lang.ref.WeakReference

class ShowCaseRecyclerAdapter1(
    private val context: Context,
    private val mListener: ChuttuvattomClickListener,
) : ListAdapter<Section, ShowCaseRecyclerAdapter1.ViewHolder>(SectionDiffCallback()) {

/**
 * The count is logged on each call and otherwise returned unchanged from ListAdapter.
 */
override fun getItemCount(): Int {
    com.online.commons.utils.Logger.e("showcase item count"+super.getItemCount())
    return super.getItemCount()
}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, mListener, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemShowcaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    private fun forOptimization() {
        //nothing here
    }

    inner class ViewHolder(val binding: ItemShowcaseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each article branch sets the visibility of all three slots, because a recycled row keeps
         * the visibility and listeners left by the section it showed before.
         */
        fun bind(section: Section, mListener: ChuttuvattomClickListener, position: Int) {
            binding.tvTitle.htmlText(section.sectiontitle)
            // A null or empty article list hides the whole content area and skips the ad, so
            // bindInmobi runs only for sections that have articles.
            if (section.article?.isNotEmpty() == true) {
                binding.contentLayout.visible(true)
                // The slots follow the list size. With 2, item1 and item2 are filled; with 1, only
                // item1 is filled. Any other size reaching this point is 3 or more, since 0 was
                // ruled out above, and it fills all three, so articles past the third are not
                // shown.
                when (section.article.size) {
                    2 -> {
                        binding.item1.root.visible(true)
                        binding.item2.root.visible(true)
                        binding.item3.root.visible(false)

                        section.article.get(0)?.let {
                            binding.item1.article = it
                        }
                        section.article.get(1)?.let { article->
                            binding.item2?.let {
                                it.article = article
                            }
                        }

                        // executePendingBindings applies the new article at once instead of on the
                        // next frame, so a recycled slot does not briefly show its old article.
                        binding.item1.executePendingBindings()
                        binding.item2.executePendingBindings()

                        binding.item1.root.setOnClickListener {
                            // The slot index is fixed per slot, while position is the bind-time
                            // row index, so a row that moves without being rebound reports its old
                            // position.
                            mListener.orArticleClick(section, 0,position)
                        }
                        binding.item2.root.setOnClickListener {
                            mListener.orArticleClick(section, 1,position)
                        }
                        bindInmobi(this)
                    }
                    1 -> {
                        binding.item1.root.visible(true)
                        binding.item2.root.visible(false)
                        binding.item3.root.visible(false)

                        section.article.get(0)?.let {
                            binding.item1.article = it
                        }
                        binding.item1.root.setOnClickListener {
                            mListener.orArticleClick(section, 0,position)
                        }
                        binding.item1.executePendingBindings()
                        bindInmobi(this)
                    }
                    else -> {
                        binding.item1.root.visible(true)
                        binding.item2.root.visible(true)
                        binding.item3.root.visible(true)

                        // Indexes 0 to 2 are in range here because this branch is reached only
                        // with three or more articles.
                        binding.item1.article = section.article.get(0)
                        binding.item2.article = section.article.get(1)
                        binding.item3.article = section.article.get(2)

                        binding.item1.executePendingBindings()
                        binding.item2.executePendingBindings()
                        binding.item3.executePendingBindings()

                        binding.item1.root.setOnClickListener {
                            mListener.orArticleClick(section, 0,position)
                        }
                        binding.item2.root.setOnClickListener {
                            mListener.orArticleClick(section, 1,position)
                        }
                        binding.item3.root.setOnClickListener {
                            mListener.orArticleClick(section, 2,position)
                        }
                        bindInmobi(this)
                    }
                }
            } else {
                binding.contentLayout.visible(false)
            }

            // itemCount is read at bind time, so after rows are appended the former last row keeps
            // its footer until it is rebound.
            if (position == itemCount - 1) {
                binding.footer.visible(true)
            } else {
                binding.footer.visible(false)
            }
            binding.tvMore.setOnClickListener {
                mListener.onMoreClick(section, position)
            }
            binding.tvTitle.setOnClickListener {
                mListener.onMoreClick(section, position)
            }
        }
    }

    /**
     * Fills a row's ad views only when an ad has been set and it has custom content; otherwise the
     * ad views keep whatever state they already had. When arralist has been assigned, the row's
     * binding is also appended to it on every call, duplicates included.
     */
    private fun bindInmobi(holder: ViewHolder) {
        arralist?.add(holder.binding)
        WeakReference(holder.binding).get()?.apply {
            val jsonObject = inMobiNative?.getCustomAdContent()
            if (inMobiNative != null && jsonObject != null) {
                val primaryView =
                    inMobiNative?.getPrimaryViewOfWidth(
                        JalratixApp.get().applicationContext,
                        inmobi.innerLinear,
                        inmobi.outerContainer,
                        25
                    )

                // The custom content must hold an "icon" object with a "url" string; without them
                // the row's ad views are left as they are, as the other lists leave theirs.
                val icon = jsonObject.optJSONObject("icon") ?: return@apply
                val imgUrl = icon.optString("url", null) ?: return@apply

                // The slot is cleared first and the view is detached from any earlier parent,
                // because a View can have only one parent and addView would otherwise throw; this
                // lets the same ad view move between recycled rows.
                inmobi.customPrimaryView.removeAllViews()
                primaryView?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                    inmobi.customPrimaryView.addView(primaryView)
                }
                inmobi.innerLinear.visibility = View.VISIBLE
                inmobi.root.setOnClickListener {
                    mListener.inmobiClick()
                }

                GlideUtils.loadImagesWithGlide(inmobi.imageViewAds,imgUrl)
                inmobi.textAds.htmlText(inMobiNative?.getAdTitle())
                inmobi.textDescription.text = inMobiNative?.adDescription
            }
        }
    }

    var inMobiNative: InMobiNative? = null
    /**
     * Stays null unless it is assigned from outside. Once assigned, it collects the binding of
     * each row that reaches bindInmobi.
     */
    var arralist: ArrayList<ItemShowcaseBinding>? = null
    public fun setInmobiAd(inMobiNativeStrand: InMobiNative) {
        inMobiNative = inMobiNativeStrand
        // notifyDataSetChanged rebinds every row so that rows already on screen pick up the new
        // ad.
        notifyDataSetChanged()
    }

}

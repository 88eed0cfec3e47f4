/*
 * Supplies one page per article to a classic ViewPager. Each page inflates an image-and-title
 * layout, loads the article's imgMob into a zoomable image view through GlideUtils, and sets the
 * title. The inflated root view serves as the page key: instantiateItem returns it,
 * isViewFromObject compares against it, and destroyItem removes it.
 */
package com.online.androidJalratix.ui.gallery.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.ui.customview.CustomTextView
import com.online.androidJalratix.ui.customview.ZoomImageView
import com.online.androidJalratix.utils.GlideUtils

class ImageZoomPagerAdapter(var context: Context, var articles: List<Article>) : PagerAdapter() {
    /**
     * Set once in init from the context's inflater service and reused for every page.
     */
    var mLayoutInflater: LayoutInflater

    override fun getCount(): Int {
        return articles.size
    }

    /**
     * The key object is the page's root view itself, so an equality check is enough. The cast
     * expects the layout root to be a ConstraintLayout.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj as ConstraintLayout
    }

    /**
     * Inflates without attaching to the container, then adds the view by hand, since PagerAdapter
     * requires instantiateItem to add its page; position ranges over 0 until articles.size.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = mLayoutInflater.inflate(R.layout.item_image_view, container, false)
        val image = itemView.findViewById<ZoomImageView>(R.id.ivGallery)
        GlideUtils.loadImagesWithGlide(image, articles[position].imgMob)
        val textView = itemView.findViewById<CustomTextView>(R.id.tvTitle)
        textView.setText(articles[position].title)
        container.addView(itemView)
        return itemView
    }

    /**
     * Removes the same root view that instantiateItem returned for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ConstraintLayout)
    }

    init {
        val images: MutableList<Int> = ArrayList()
        mLayoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}

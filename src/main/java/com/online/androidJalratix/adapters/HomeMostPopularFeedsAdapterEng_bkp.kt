/*
 * Shows one home-page section's articles in a RecyclerView, with ad rows mixed in among them. The
 * init block stores the context and section position in the base adapter and picks at most one ad
 * article. It then copies the section's articles into articleList with blank HomeArticle
 * placeholders at the ad slots, so the item count and positions already include the ads.
 * getItemViewType maps each position to a header, article, InMobi (9) or admin ad (8) row, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder sends ad rows to the
 * base-class binders and article rows to bindMostPopular, whose click handler reports the article
 * position.
 */
package com.online.AndroidJalratix.adapters

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.EnglishRevamp.Utils.color
import com.online.AndroidJalratix.beans.home.HomeAdArticle
import com.online.AndroidJalratix.beans.home.HomeArticle
import com.online.AndroidJalratix.beans.home.HomeClickLister
import com.online.AndroidJalratix.beans.home.HomeSection

class HomeMostPopularFeedsAdapterEng_bkp(
    private val section: HomeSection,
    var mContext: Context,
    private val mHomeClickLister: HomeClickLister,
    type: Int,
    section_position: Int,
    homeAdArticleList: List<HomeAdArticle>?
) :
    HomeSectionBaseAdapter() {
    /**
     * Constructor type argument, passed to each holder and to onArticleClick.
     */
    private val actualType: Int
    /**
     * Stays null when the section has no articles, so getItemCount returns 0 and nothing is bound;
     * otherwise it holds the copied articles plus ad placeholders.
     */
    private var articleList: ArrayList<HomeArticle>? = null
    var mTypeface: Typeface? = null
    override fun getItemCount(): Int {
        return if (articleList != null) {
            articleList!!.size
        } else {
            0
        }
    }

    // 9 = InMobi ad row, 8 = admin banner/native ad row
    override fun getItemViewType(position: Int): Int {
        // For section position 2 the ads sit inside the list: with an ad article, positions 3 and
        // 5 are ads and every other position is an article row, including position 0.
        return if (section_position == 2) {
            if (position == 3) 9
            else if (position == 5 && homeAdArticle != null) 8
            else TOP_STORIES_ITEM
        } else {
            // For other sections, position 0 is a header, the last row is always InMobi, and only
            // section position 4 with an ad article gets an admin ad at position 1.
            if (position == 0) TOP_STORIES_HEADER
            else if (position == itemCount - 1) 9
            else if (position == 1 && section_position == 4 && homeAdArticle != null) 8
            else TOP_STORIES_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            TOP_STORIES_HEADER -> {
                val itemView: View = layoutInflater.inflate(R.layout.home_latest_header_item_eng, parent, false)
                holder = TopStoriesItemViewHolder(itemView, actualType)
            }
            // InMobi row, built from the adapter's own context rather than the parent's.
            9 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.home_inmobi, parent, false)
                holder = ViewHolderTypeInmobi(mContext, view, false)
            }
            8 -> {
                holder = if (homeAdArticle != null) {
                    // Ads whose newsType contains "NATIVE" get the native layout; all others get
                    // the banner layout.
                    if (!homeAdArticle.newsType.contains("NATIVE")) {
                        val native_admin: View =
                            layoutInflater.inflate(R.layout.home_admin_banner_ad, parent, false)
                        NativeBannerAdViewHolder(native_admin)
                    } else {
                        val native_admin: View =
                            layoutInflater.inflate(R.layout.home_admin_native_ad, parent, false)
                        NativeAdminAdViewHolder(native_admin)
                    }
                } else {
                    // With no ad article, a type-8 row inflates an empty layout, and
                    // onBindViewHolder leaves it unbound.
                    val view: View = layoutInflater.inflate(R.layout.empty_layout, parent, false)
                    EmptyViewHolder(view)
                }
            }
            else -> {
                val itemView: View = layoutInflater.inflate(R.layout.english_article_section_layout, parent, false)
                holder = TopStoriesItemViewHolder(itemView, actualType)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class rather than the view type, so header and article rows
        // both reach bindMostPopular.
        if (holder is ViewHolderTypeInmobi) {
            bindInmobi(holder, position)
        } else if (holder is NativeBannerAdViewHolder || holder is NativeAdminAdViewHolder) {
            bindNativeAd(
                holder,
                position,
                homeAdArticle, section_position
            )
        } else if (holder is TopStoriesItemViewHolder) {
            // The header row at position 0 is bound with articleList[0], which is a real article,
            // because placeholders are never put at index 0.
            val article: HomeArticle = articleList!![position]
            bindMostPopular(holder, position, article)
        }
    }

    private fun bindMostPopular(
        vholder: RecyclerView.ViewHolder,
        position: Int,
        article: HomeArticle
    ) {
        Log.e(
            "homearticle", "" + article.toString()
        )
        val holder = vholder as TopStoriesItemViewHolder
        var textViewTitle: MaterialTextView? = null
        // The channel first fills the slug label; a non-null slugName below overwrites that text.
        if (article.channel != null && !article.channel.isEmpty()) {
            if (holder != null && holder.view != null) {
                val textViewChannel = holder.view.findViewById<TextView>(R.id.textViewSlugName)
                if (textViewChannel != null) textViewChannel.text = fromHtml(
                    article.channel
                )
            }
        }
        if (holder != null && holder.view != null) {
            textViewTitle = holder.view.findViewById<MaterialTextView>(R.id.textViewArticleName)
            if (textViewTitle != null) textViewTitle.text = fromHtml(article.title)
        }
        if (holder.view != null) {
            val imageView2 = holder.view.findViewById<CardView>(R.id.imageView2)
            // The card is tinted by the lower-cased channel name through Utils.color.
            if (imageView2 != null && article.channel != null) color(imageView2, article.channel!!.toLowerCase())
        }
        if (article.slugName != null) {
            if (holder != null && holder.view != null) {
                val textViewslug = holder.view.findViewById<TextView>(R.id.textViewSlugName)
                if (textViewslug != null) textViewslug.text = article.slugName
            }
            if (holder != null && holder.view != null) {
                val textViewslug = holder.view.findViewById<TextView>(R.id.textViewSlugName)
                if (textViewslug != null) textViewslug.visibility = View.VISIBLE
            }
        } else {
            // A null slugName hides the slug label, even if the channel text was set above.
            if (holder != null && holder.view != null) {
                val textViewslug = holder.view.findViewById<TextView>(R.id.textViewSlugName)
                if (textViewslug != null) textViewslug.visibility = View.GONE
            }
        }
        if (holder != null && holder.view != null && holder.view.context != null) {
            if (holder != null && holder.view != null) {
                val articleImageView = holder.view.findViewById<ImageView>(R.id.imageViewArticle)
                if (articleImageView != null) {
                    // Glide shows the noimage drawable while loading and when the thumbnail fails
                    // to load.
                    Glide.with(holder.view.context).load(article.thumbnail)
                        .placeholder(R.drawable.noimage).error(R.drawable.noimage).into(
                            articleImageView
                        )
                }
            }
        }
        if (holder != null && holder.view != null) textViewTitle =
            holder.view.findViewById<MaterialTextView>(R.id.textViewArticleName)
        // The bound layout must contain textViewArticleName; otherwise textViewTitle is null here
        // and the !! throws.
        setFont(textViewTitle!!)
        // skip the inserted ad rows when reporting the article position
        var articlePos = position
        // This converts the adapter position back to an original article index for section
        // position 2. With an ad article, position 6 becomes 4 (the ads sit at 3 and 5), and
        // position 4 becomes 3. Other sections report the position as is.
        articlePos = if (section_position == 2) {
            if (articlePos > 5 && homeAdArticle != null) articlePos - 2 else if (articlePos > 3) articlePos - 1 else articlePos
        } else {
            articlePos
        }
        holder.view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mHomeClickLister.onArticleClick(
                    articlePos,
                    article,
                    actualType,
                    section
                )
            }
        })
    }

    fun fromHtml(html: String?): Spanned {
        val result: Spanned
        // The mode flag exists only from API 24 (N), so older devices use the single-argument
        // form.
        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
        return result
    }

    class TopStoriesItemHeaderViewHolder(itemView: View, actualType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var view: View = itemView
    }

    class TopStoriesItemViewHolder(itemView: View, actualType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var view: View = itemView

    }

    companion object {
        /**
         * View types 0 and 1 must stay clear of the literal ad types 8 and 9 used in
         * getItemViewType and onCreateViewHolder.
         */
        private const val TOP_STORIES_HEADER = 0
        private const val TOP_STORIES_ITEM = 1
    }

    init {
        mContextBase = mContext
        this.section_position = section_position
        content = null
        actualType = type
        // getAdItem must run first, because manipulateAdPositions only inserts the admin-ad
        // placeholder when homeAdArticle is set.
        getAdItem(section_position, homeAdArticleList)
        manipulateAdPositions(section, section_position)
    }

    private fun getAdItem(section_position: Int, homeAdArticleList: List<HomeAdArticle>?) {
        // Section position 2 takes the second ad when there are at least two, and section position
        // 4 takes the fourth when there are at least four. Every other case leaves homeAdArticle
        // null.
        homeAdArticle = if (homeAdArticleList != null &&
            homeAdArticleList.size > 1 &&
            section_position == 2
        ) {
            homeAdArticleList[1]
        } else if (homeAdArticleList != null && homeAdArticleList.size > 3 &&
            section_position == 4
        ) {
            homeAdArticleList[3]
        } else {
            null
        }
    }


    // inserts empty placeholder articles where the ad rows are shown
    private fun manipulateAdPositions(section: HomeSection, section_position: Int) {
        // Example for section position 4 with an ad and articles [a,b,c]: appending a placeholder
        // gives [a,b,c,P], and inserting at 1 gives [a,P,b,c,P]. That is a header at 0, an admin
        // ad at 1, articles at 2 and 3, and InMobi at 4.
        if (section.articleList != null && section.articleList.size > 0) {
            articleList = ArrayList()
            articleList!!.addAll(section.articleList)
            if (section_position == 2) {
                if (articleList!!.size > 3) {
                    // The placeholder at 3 is added only when there are more than three articles,
                    // so short lists get no InMobi slot.
                    articleList!!.add(3, HomeArticle())
                }
                if (articleList!!.size > 5) {
                    // This check runs after the first insertion, so five original articles (six
                    // after the insertion) are enough for the slot at 5.
                    if (homeAdArticle != null) articleList!!.add(5, HomeArticle())
                }
            } else {
                articleList!!.add(HomeArticle())
                if (articleList!!.size > 1) {
                    if (homeAdArticle != null) articleList!!.add(1, HomeArticle())
                }
            }
        }
    }

}

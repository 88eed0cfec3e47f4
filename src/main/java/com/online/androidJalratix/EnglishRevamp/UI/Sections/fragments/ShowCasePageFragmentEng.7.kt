package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.util.DisplayMetrics
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.inmobi.ads.InMobiNative
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article
import com.online.AndroidJalratix.beans.Section
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

class ShowCasePageFragmentEng : Fragment() {

    /**
     * Keyed by adapter position. A true value triggers the enter animation when that row is bound.
     */
    private var nativePositions: HashMap<Int,Boolean>? = null
    /**
     * Ads are keyed by Section and held weakly, so a lookup can return a cleared reference.
     */
    internal var mNativeAdMap: Map<Section, WeakReference<InMobiNative>>? = null

    inner class ShowCasePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        internal val mContext: Context

        private var mObjects: List<Section>
        private var mTypeface: Typeface? = null
        private var mIsSystemFont = false
        private var largeTextSize: Int = 0
        private var mediumTextSize: Int = 0

        /**
         * Types 3, 5, 6 and 7 bind a banner, 8 to 12 a native ad, and 13 an InMobi ad. Type 4 is
         * the section card, and any other type binds nothing.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            var viewType = getItemViewType(position)
            val article: List<Article>?
            var `object` = mObjects.get(position)
            when (viewType) {
                3 -> bindAdsBanner(viewHolder, position)
                4 -> {
                    val holder = viewHolder as ViewHolderTypeNews
                    val sectionTitle = `object`.getSectiontitle()
                    val sectionName = `object`.getSectionname()
                    if (sectionTitle != null) {
                        holder.newsTextViewTitle.text = Html.fromHtml("<b>" + sectionTitle + "</b>")
                        holder.newsTextViewTitle.typeface = mTypeface
                        if (mIsSystemFont) {
                            holder.newsTextViewTitle.textSize = largeTextSize.toFloat()
                        }
                    }
                    article = `object`.getArticle()
                    val authorImgUrl = `object`.getAuthorImage()
                    val authorName = `object`.getAuthorName()
                    val authorDescription = `object`.getAuthorBio()

                    // The author block is hidden only when both name and bio are null. Empty
                    // strings still show it.
                    if (authorName == null && authorDescription == null) {
                        holder.authorRel.visibility = View.GONE
                    } else {
                        holder.authorRel.visibility = View.VISIBLE
                    }
                    holder.authorRel.setOnClickListener {
                        // The web view opens only when both the author name and the info URL are
                        // non-empty. Otherwise the author's section list opens.
                        if (!`object`.getAuthorName().isNullOrEmpty() && !`object`.getAuthorName().equals("") && !`object`.getAuthorInfoURL().isNullOrEmpty() && !`object`.getAuthorInfoURL().equals("")) {
                            startActivity(WebviewActivity.newFullScreenIntent(
                                    context,
                                    `object`.getAuthorName(),
                                    `object`.getAuthorInfoURL()
                            ))

                        } else {
                            val page = Nodes()
                            val intent = SingleSection.getActivityIntentForAuthor(context, page, `object`)
                            startActivity(intent)
                        }


                    }

                    if (authorName != null) {
                        holder.authorName.text = authorName
                        holder.authorName.typeface = mTypeface
                        if (mIsSystemFont) {
                            holder.authorName.textSize = largeTextSize.toFloat()
                        }
                    } else holder.authorName.text = ""
                    if (authorDescription != null) {
                        holder.authorDesignation.text = authorDescription
                        holder.authorDesignation.typeface = mTypeface
                        if (mIsSystemFont) {
                            holder.authorDesignation.textSize = largeTextSize.toFloat()
                        }
                    } else holder.authorDesignation.text = ""
                    // Both a null and an empty author image URL end up showing the avatar
                    // drawable.
                    if (authorImgUrl != null) {
                        if (authorImgUrl.equals("")) {
                            Glide.with(mContext).load(R.drawable.ic_avatar)
                                    .dontAnimate().into(holder.authorImage)
                        } else {
                            Glide.with(mContext).load(authorImgUrl).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).centerCrop().dontAnimate().into(holder.authorImage)
                        }
                    } else Glide.with(mContext).load(R.drawable.ic_avatar).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).centerCrop().dontAnimate().into(holder.authorImage)


                    // When the article list is null, none of the card or row views below are
                    // updated.
                    if (article != null) {

                        // A non-empty list shows the lead card. An empty list switches to the
                        // title-only card below.
                        if (article.size > 0) {
                            holder.anotherShowCard.visibility = View.GONE
                            holder.anotherShowCardTitle.visibility = View.GONE
                            holder.titleCard.visibility = View.VISIBLE
                            holder.cardView.visibility = View.VISIBLE
                            holder.normalNews.visibility = View.VISIBLE
                            holder.line.visibility = View.GONE


                            var item = article.get(0)
                            val articleUrl = item.getArticleUrl()
                            if (articleUrl != null) {
                                // The tag is set only when the URL is non-null.
                                holder.cardView.tag = articleUrl
                            }
                            val content = item.getTitle()
                            val web_exclusive = item.getWebExclusive()

                            // Reset to 3 lines with the label hidden before the check, so a
                            // recycled holder never keeps the 2-line layout. A web-exclusive label
                            // takes one line, leaving 2 for the headline.
                            holder.newsTextView.setLines(3)
                            holder.text_web_exclusive.visibility = View.GONE
                            if (web_exclusive != null && web_exclusive.length != 0) {
                                holder.newsTextView.setLines(2)
                                holder.text_web_exclusive.visibility = View.VISIBLE
                                holder.text_web_exclusive.text = web_exclusive.toUpperCase()
                            }
                            if (content != null && !content.equals("")) {
                                holder.newsTextView.text = content

                                if (mTypeface != null) {
                                    holder.newsTextView.typeface = mTypeface
                                }
                                if (mIsSystemFont) {
                                    holder.newsTextView.textSize = mediumTextSize.toFloat()
                                }
                            }
                            holder.normalNews.setOnClickListener {
                                // This row passes sectionName, while the card click below passes
                                // sectionTitle.
                                val intent = DetailActivity.getActivityIntent(context, `object`, position, sectionName)
                                startActivity(intent)
                            }

                            // Any value other than "0" shows the extra-images icon. Null leaves
                            // the visibility unchanged.
                            val imageIconAvaile = item.getOtherImages()
                            if (imageIconAvaile != null) {
                                if (imageIconAvaile.equals("0")) {
                                    holder.imageIcon.visibility = View.GONE
                                } else {
                                    holder.imageIcon.visibility = View.VISIBLE
                                }
                            }

                            // Only the literal "false" hides the video icon. For the first item a
                            // null value also hides it.
                            val video_url = item.getVideo()
                            if (video_url != null) {
                                if (video_url.equals("false")) {
                                    holder.videoIcon.visibility = View.GONE
                                } else {
                                    holder.videoIcon.visibility = View.VISIBLE
                                }
                            } else {
                                holder.videoIcon.visibility = View.GONE
                            }
                            // The ad block is hidden on every bind so a recycled holder does not
                            // keep an ad from another position.
                            holder.nativeAdslinear.visibility = View.GONE
                            // getNativePositions() must be non-null here. Its keys are adapter
                            // positions, so only positions listed there get the ad block.
                            if (getNativePositions()!!.containsKey(position)) {

                                var inMobiNative: InMobiNative? = null
                                val imAdsUrl = `object`.getNativeadImage()
                                val reference: WeakReference<InMobiNative>? = mNativeAdMap?.get(`object`)

                                // The ad is held weakly and may already be collected. In that case
                                // no primary view is added, but the image, title and description
                                // below are still bound from the Section.
                                if (reference != null && reference.get() != null) {
                                    var displaymetrics:DisplayMetrics = DisplayMetrics();
                                    ((mContext as Activity).windowManager.defaultDisplay).getMetrics(displaymetrics);
                                    inMobiNative = reference.get()
                                    // Puts the InMobi ad's primary view into the row
                                    holder.primaryView.addView(inMobiNative!!.getPrimaryViewOfWidth(mContext, holder.cardView, holder.nativeAdslinear, 25));

                                }
                                if (imAdsUrl != null) {

                                    // containsKey above guarantees the key exists. A true value
                                    // plays the enter animation for this position.
                                    if (getNativePositions()!!.get(position)!!) {
                                        runEnterAnimation(holder.nativeAdslinear, position)
                                    }
                                    // The ad image loads through Picasso with the noimage
                                    // placeholder and error image, while the other rows use Glide.
                                    Picasso.get().load(`object`.getNativeadImage()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holder.imAds)
                                    holder.txtads.text = `object`.getNativeadTitle()
                                    holder.txtDesc.text = `object`.getNativeadDescription()
                                }
                            }
                            else{

                                holder.nativeAdslinear.visibility = View.GONE;
                            }

                            holder.cardViewAds.setOnClickListener {
                                val adlist = `object`.getArticle()
                                // The redirect URL is read from the first article at click time,
                                // not from the Section. It requires getArticle() to still be
                                // non-null then.
                                val redurl: String? = adlist!!.get(0).getNativeadRedirectURL()
                                if (redurl != null) {
                                    val intent = WebviewActivity.newFullScreenIntent(mContext, `object`.getSectiontitle(), redurl)
                                    mContext.startActivity(intent)
                                }
                            }


                            // Falls back from the mobile image to the web image, then to the thumbnail
                            var imgUrl: String? = item.getImgMob()
                            // Example: mob "" and web null leaves imgUrl null, so the noimage
                            // drawable is used. Mob null and web "" (or null) falls through to the
                            // thumbnail.
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    imgUrl = item.getImgWeb()
                                    if (imgUrl == null) {
                                    } else {
                                        if (imgUrl.equals("")) {

                                            imgUrl = item.getThumbnail()
                                        }
                                    }
                                }
                            } else {
                                imgUrl = item.getImgWeb()
                                if (imgUrl == null) {
                                    imgUrl = item.getThumbnail()
                                } else {
                                    if (imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            }
                            // Null or empty URLs load the noimage drawable directly, with no
                            // network request.
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage)
                                } else {
                                    Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().dontAnimate().into(holder.newsImage)
                                }
                            } else Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage)
                            // The lambda parameter named `object` is the clicked View and shadows
                            // the Section, so nothing in this listener can reach the bound
                            // Section.
                            holder.newsTextViewTitle.setOnClickListener { `object` ->

                                val page = Nodes()
                                val intent = SingleSection.getActivityIntentForSection(context, sectionTitle, position, page)
                                startActivity(intent)
                            }

                            holder.moreButton.setOnClickListener {
                                val page = Nodes()
                                val intent = SingleSection.getActivityIntentForSection(context, sectionTitle, position, page)
                                startActivity(intent)
                            }


                            holder.cardView.setOnClickListener {

                                val intent: Intent
                                // Only the exact title "Trending" uses the trending intent. The
                                // Section is re-read from mObjects at click time.
                                if (sectionTitle != null && sectionTitle == "Trending") {

                                    intent = DetailActivity.getActivityIntentTrending(context, mObjects.get(position), position, sectionTitle)

                                } else {

                                    intent = DetailActivity.getActivityIntent(context, mObjects.get(position), position, sectionTitle)

                                }
                                startActivity(intent)

                            }

                        } else {
                            // With no articles, only the section title is shown, and it acts as
                            // the link into the section.
                            holder.titleCard.visibility = View.GONE
                            holder.cardView.visibility = View.GONE
                            holder.normalNews.visibility = View.GONE
                            holder.anotherShowCard.visibility = View.VISIBLE
                            holder.anotherShowCardTitle.visibility = View.VISIBLE

                            holder.anotherShowCardTitle.text = sectionTitle
                            holder.anotherShowCardTitle.typeface = mTypeface

                            // Here too the lambda's `object` is the clicked View. Only the exact
                            // title "Latest videos" goes through other.click with a Features page;
                            // every other title opens the section list.
                            holder.anotherShowCardTitle.setOnClickListener { `object` ->
                                if (sectionTitle == "Latest videos") {
                                    val page = Features()
                                    other.click(context, page, position, sectionTitle)
                                } else {
                                    val page = Nodes()
                                    val intent = SingleSection.getActivityIntentForSection(context, sectionTitle, position, page)
                                    startActivity(intent)
                                }

                            }

                        }
                        // The second and third rows are shown only when enough articles exist and
                        // hidden otherwise, so a recycled holder does not show stale rows.
                        if (article.size > 1) {

                            holder.normalNews1.visibility = View.VISIBLE
                            holder.line.visibility = View.GONE
                            var item = article.get(1)
                            val articleUrl1 = item.getArticleUrl()
                            if (articleUrl1 != null) {
                                holder.normalNews1.tag = articleUrl1
                            }
                            val content = item.getTitle()
                            val web_exclusive1 = item.getWebExclusive()
                            holder.newsTextView1.setLines(3)
                            holder.text_web_exclusive1.visibility = View.GONE
                            if (web_exclusive1 != null && web_exclusive1.length != 0) {
                                holder.newsTextView1.setLines(2)
                                holder.text_web_exclusive1.visibility = View.VISIBLE
                                holder.text_web_exclusive1.text = web_exclusive1.toUpperCase()
                            }
                            if (content != null && !content.equals("")) {
                                holder.newsTextView1.text = content
                                if (mTypeface != null) {
                                    holder.newsTextView1.typeface = mTypeface
                                }
                                if (mIsSystemFont) {
                                    holder.newsTextView1.textSize = mediumTextSize.toFloat()
                                }

                            }
                            holder.normalNews1.setOnClickListener {
                                val intent = DetailActivity.getActivityIntent(context, `object`, position, sectionName)
                                startActivity(intent)
                            }
                            val imageIconAvaile = item.getOtherImages()
                            if (imageIconAvaile != null) {
                                if (imageIconAvaile.equals("0")) {
                                    holder.imageIcon1.visibility = View.GONE
                                } else {
                                    holder.imageIcon1.visibility = View.VISIBLE
                                }
                            }
                            // Unlike the first item, a null video value here leaves the icon's
                            // visibility unchanged.
                            val video_url = item.getVideo()
                            if (video_url != null) {
                                if (video_url.equals("false")) {
                                    holder.videoIcon1.visibility = View.GONE
                                } else {
                                    holder.videoIcon1.visibility = View.VISIBLE
                                }
                            }

                            var imgUrl: String? = item.getImgMob()
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    imgUrl = item.getImgWeb()
                                    // Same fallback as the first item: mob "" then web, and only
                                    // an empty web URL goes on to the thumbnail. Mob "" with web
                                    // null stays null.
                                    if (imgUrl != null && imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            } else {
                                imgUrl = item.getImgWeb()
                                if (imgUrl == null) {
                                    imgUrl = item.getThumbnail()
                                } else {
                                    if (imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            }
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage1)
                                } else {
                                    Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().dontAnimate().into(holder.newsImage1)
                                }
                            } else Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage1)

                        } else {
                            holder.normalNews1.visibility = View.GONE
                        }

                        if (article.size > 2) {

                            holder.normalNews2.visibility = View.VISIBLE
                            var item = article.get(2)
                            val articleUrl2 = item.getArticleUrl()
                            if (articleUrl2 != null) {
                                holder.normalNews2.tag = articleUrl2
                            }

                            val content = item.getTitle()
                            val web_exclusive2 = item.getWebExclusive()
                            holder.newsTextView2.setLines(3)
                            holder.text_web_exclusive2.visibility = View.GONE
                            if (web_exclusive2 != null && web_exclusive2.length != 0) {
                                holder.newsTextView2.setLines(2)
                                holder.text_web_exclusive2.visibility = View.VISIBLE
                                holder.text_web_exclusive2.text = web_exclusive2.toUpperCase()
                            }
                            if (content != null && !content.equals("")) {
                                holder.newsTextView2.text = content
                                if (mTypeface != null) {
                                    holder.newsTextView2.typeface = mTypeface
                                }
                                if (mIsSystemFont) {
                                    holder.newsTextView2.textSize = mediumTextSize.toFloat()
                                }

                            }
                            holder.normalNews2.setOnClickListener {
                                val intent = DetailActivity.getActivityIntent(context, `object`, position, sectionName)
                                startActivity(intent)
                            }
                            val imageIconAvaile = item.getOtherImages()
                            if (imageIconAvaile != null) {
                                if (imageIconAvaile.equals("0")) {
                                    holder.imageIcon2.visibility = View.GONE
                                } else {
                                    holder.imageIcon2.visibility = View.VISIBLE
                                }
                            }
                            val video_url = item.getVideo()

                            if (video_url != null) {
                                if (video_url.equals("false")) {
                                    holder.videoIcon2.visibility = View.GONE
                                } else {
                                    holder.videoIcon2.visibility = View.VISIBLE
                                }
                            }
                            var imgUrl: String? = item.getImgMob()
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    imgUrl = item.getImgWeb()
                                    if (imgUrl != null && imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            } else {
                                imgUrl = item.getImgWeb()
                                if (imgUrl == null) {
                                    imgUrl = item.getThumbnail()
                                } else {
                                    if (imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            }
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage2)
                                } else {
                                    Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage).dontAnimate().error(R.drawable.noimage).centerCrop().into(holder.newsImage2)
                                }
                            } else Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage2)

                        } else {
                            holder.normalNews2.visibility = View.GONE
                        }
                    }
                }
                // Types 5 to 7 share the banner binder with type 3.
                5 -> bindAdsBanner(viewHolder, position)
                6 -> bindAdsBanner(viewHolder, position)
                7 -> bindAdsBanner(viewHolder, position)
                // Types 8 to 12 all use the same native binder.
                8 -> bindAdsNAtive(viewHolder, position)
                9 -> bindAdsNAtive(viewHolder, position)
                10 -> bindAdsNAtive(viewHolder, position)
                11 -> bindAdsNAtive(viewHolder, position)
                12 -> bindAdsNAtive(viewHolder, position)
                13 -> bindInmobi(viewHolder, position)
            }
        }

    }
}

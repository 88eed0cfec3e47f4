/*
 * Concrete binding for the item_home_header_eng layout that turns a HomeArticle into view state.
 * The constructor locates the views through mapBindings, clears their binding tags and calls
 * invalidateAll. setArticle and invalidateAll each set a bit in mDirtyFlags and request a rebind,
 * and executeBindings later consumes those bits. Every rebind reads all article fields at once and
 * sets text and visibility on the tagged views; img, imgWrapper and view are located but never
 * changed here. A null article still runs the converters, with every string left null.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemHomeHeaderEngBindingImpl extends ItemHomeHeaderEngBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry no binding tag: img_wrapper, img and
     * view fill slots 12 to 14 of the array mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_wrapper, 12);
        sViewsWithIds.put(R.id.img, 13);
        sViewsWithIds.put(R.id.view, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeHeaderEngBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots. Slot 0 is the root ConstraintLayout, slots 1 to 11 are views found
        // by their binding tags, and slots 12 to 14 come from sViewsWithIds; the private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemHomeHeaderEngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since this binding observes no observable objects. The slot
        // order here must match the base constructor's parameter order: for example, slot 10
        // becomes cvSlugColor and slot 11 becomes title.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            );
        // Clears the binding tags that mapBindings matched. The id-mapped views in slots 12 to 14
        // are not touched.
        this.cvSlugColor.setTag(null);
        this.groupLiveUpdates.setTag(null);
        this.imageViewImgSlide.setTag(null);
        this.imageViewInfographics.setTag(null);
        this.imageViewPlay.setTag(null);
        this.imageViewPodCast.setTag(null);
        this.imageViewRound.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlLiveContainer.setTag(null);
        this.textViewSlugName.setTag(null);
        this.title.setTag(null);
        this.tvLiveUpdates.setTag(null);
        // Records this binding on the root so a later bind on the same view can find it.
        // invalidateAll then forces the first full rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending article bit. Still, 0x2 alone
                // passes the 0x3 mask in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the article variable id 2 is accepted. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.home.HomeArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.online.androidJalratix.data.models.home.HomeArticle Article) {
        this.mArticle = Article;
        synchronized(this) {
            // OR-ing keeps a pending invalidate-all bit. Starting from 0 the flags become 0x1, and
            // that passes the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the article changed before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since no observable fields are registered when there are
        // zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. Changes made during this pass set fresh
        // bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.online.androidJalratix.data.models.home.HomeArticle article = mArticle;
        java.lang.String articleSlideshowIcon = null;
        java.lang.String articleSlugName = null;
        java.lang.String articleInfographics = null;
        java.lang.String articleTitle = null;
        java.lang.String articleLiveLabel = null;
        boolean JavaLangStringIsNullArticleSlugName = false;
        java.lang.String articleVideo = null;
        java.lang.String articleLive = null;
        boolean articleVideoEqualsStringsStringIsNullArticleVideoFalse = false;
        java.lang.String articlePodcast = null;
        boolean articleInfographicsEqualsStringsStringIsNullArticleInfographicsFalse = false;
        boolean articleLiveEqualsStringsStringIsNullArticleLiveFalse = false;
        boolean articleSlideshowIconEqualsStringsStringIsNullArticleSlideshowIconFalse = false;
        boolean articlePodcastEqualsStringsStringIsNullArticlePodcastFalse = false;

        // Both bits share one mask, so any change recomputes every value. With a null article the
        // strings stay null and are still passed to the converters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.podcast
                    articlePodcast = article.getPodcast();
                    // read article.video
                    articleVideo = article.getVideo();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.infographics
                    articleInfographics = article.getInfographics();
                    // read article.live
                    articleLive = article.isLive();
                    // read article.liveLabel
                    articleLiveLabel = article.getLiveLabel();
                    // read article.slugName
                    articleSlugName = article.getSlugName();
                    // read article.slideshowIcon
                    articleSlideshowIcon = article.getSlideshowIcon();
                }


                // read ConverterUtil.isFalse(article.podcast)
                articlePodcastEqualsStringsStringIsNullArticlePodcastFalse = com.online.commons.utils.ConverterUtil.isFalse(articlePodcast);
                // read ConverterUtil.isFalse(article.video)
                articleVideoEqualsStringsStringIsNullArticleVideoFalse = com.online.commons.utils.ConverterUtil.isFalse(articleVideo);
                // read ConverterUtil.isFalse(article.infographics)
                articleInfographicsEqualsStringsStringIsNullArticleInfographicsFalse = com.online.commons.utils.ConverterUtil.isFalse(articleInfographics);
                // read ConverterUtil.isFalse(article.live)
                articleLiveEqualsStringsStringIsNullArticleLiveFalse = com.online.commons.utils.ConverterUtil.isFalse(articleLive);
                // read ConverterUtil.isNull(article.slugName)
                JavaLangStringIsNullArticleSlugName = com.online.commons.utils.ConverterUtil.isNull(articleSlugName);
                // read ConverterUtil.isFalse(article.slideshowIcon)
                articleSlideshowIconEqualsStringsStringIsNullArticleSlideshowIconFalse = com.online.commons.utils.ConverterUtil.isFalse(articleSlideshowIcon);
        }

        // The live result drives four views (groupLiveUpdates, imageViewRound, rlLiveContainer and
        // tvLiveUpdates). The slugName null check drives both cvSlugColor and textViewSlugName, so
        // each group shows or hides together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cvSlugColor.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(JavaLangStringIsNullArticleSlugName));
            this.groupLiveUpdates.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleLiveEqualsStringsStringIsNullArticleLiveFalse));
            this.imageViewImgSlide.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleSlideshowIconEqualsStringsStringIsNullArticleSlideshowIconFalse));
            this.imageViewInfographics.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleInfographicsEqualsStringsStringIsNullArticleInfographicsFalse));
            this.imageViewPlay.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleVideoEqualsStringsStringIsNullArticleVideoFalse));
            this.imageViewPodCast.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articlePodcastEqualsStringsStringIsNullArticlePodcastFalse));
            this.imageViewRound.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleLiveEqualsStringsStringIsNullArticleLiveFalse));
            this.rlLiveContainer.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleLiveEqualsStringsStringIsNullArticleLiveFalse));
            com.online.androidJalratix.utils.BindingAdapters.text(this.textViewSlugName, articleSlugName);
            this.textViewSlugName.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(JavaLangStringIsNullArticleSlugName));
            com.online.androidJalratix.utils.BindingAdapters.text(this.title, articleTitle);
            this.tvLiveUpdates.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleLiveEqualsStringsStringIsNullArticleLiveFalse));
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvLiveUpdates, articleLiveLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
      flag mapping end*/
}

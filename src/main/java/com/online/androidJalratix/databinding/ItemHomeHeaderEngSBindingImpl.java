/*
 * Concrete binding for item_home_header_eng_s that maps a HomeArticle onto view text and
 * visibility. The constructor collects views with mapBindings, clears their binding tags and calls
 * invalidateAll. setArticle and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes the bits and refreshes every bound view in one pass. The root is a
 * CardView and there is no imgWrapper, so the array holds 14 slots; img and view are located but
 * never updated here.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemHomeHeaderEngSBindingImpl extends ItemHomeHeaderEngSBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the slots for the two views found by id rather than by binding tag: img lands in slot
     * 12 and view in slot 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 12);
        sViewsWithIds.put(R.id.view, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHomeHeaderEngSBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 14 slots. Slot 0 is the root CardView, slots 1 to 11 are tag-matched views, and
        // slots 12 and 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHomeHeaderEngSBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must line up with the base constructor parameters; for instance, slot 5
        // becomes rlLiveContainer and slot 12 becomes img. Zero local fields means no observables
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            );
        // Removes the binding tags used to locate these views. The id-mapped img and view are left
        // untouched.
        this.cvSlugColor.setTag(null);
        this.groupLiveUpdates.setTag(null);
        this.imageViewImgSlide.setTag(null);
        this.imageViewInfographics.setTag(null);
        this.imageViewPlay.setTag(null);
        this.imageViewPodCast.setTag(null);
        this.imageViewRound.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlLiveContainer.setTag(null);
        this.textViewSlugName.setTag(null);
        this.title.setTag(null);
        this.tvLiveUpdates.setTag(null);
        // Stores this binding on the root so a later lookup for the same view finds it, then
        // queues the first full rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 only. That bit alone satisfies the 0x3 test in
                // executeBindings, so a full refresh follows even with no article set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is unconsumed. That includes right after construction, because
            // invalidateAll leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 routes to setArticle. Any other id leaves state alone and returns false.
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
            // OR-ing keeps any invalidate-all bit: flags of 0x2 become 0x3 and flags of 0 become
            // 0x1, and either passes the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property id 2 hear of the change before the rebind request.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setArticle arriving mid-pass sets a new
            // bit and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.online.androidJalratix.data.models.home.HomeArticle article = mArticle;
        java.lang.String articleTitle = null;
        java.lang.String articleLive = null;
        java.lang.String articleLiveLabel = null;
        java.lang.String articleInfographics = null;
        boolean articleSlideshowIconEqualsStringsStringIsNullArticleSlideshowIconFalse = false;
        java.lang.String articleSlugName = null;
        java.lang.String articleVideo = null;
        boolean JavaLangStringIsNullArticleSlugName = false;
        boolean articleVideoEqualsStringsStringIsNullArticleVideoFalse = false;
        java.lang.String articlePodcast = null;
        boolean articleInfographicsEqualsStringsStringIsNullArticleInfographicsFalse = false;
        java.lang.String articleSlideshowIcon = null;
        boolean articlePodcastEqualsStringsStringIsNullArticlePodcastFalse = false;
        boolean articleLiveEqualsStringsStringIsNullArticleLiveFalse = false;

        // One mask covers both bits, so every value is recomputed on any change. A null article
        // leaves all strings null, yet the converters still run on them.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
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
                    // read article.video
                    articleVideo = article.getVideo();
                    // read article.podcast
                    articlePodcast = article.getPodcast();
                    // read article.slideshowIcon
                    articleSlideshowIcon = article.getSlideshowIcon();
                }


                // read ConverterUtil.isFalse(article.infographics)
                articleInfographicsEqualsStringsStringIsNullArticleInfographicsFalse = com.online.commons.utils.ConverterUtil.isFalse(articleInfographics);
                // read ConverterUtil.isNull(article.slugName)
                JavaLangStringIsNullArticleSlugName = com.online.commons.utils.ConverterUtil.isNull(articleSlugName);
                // read ConverterUtil.isFalse(article.video)
                articleVideoEqualsStringsStringIsNullArticleVideoFalse = com.online.commons.utils.ConverterUtil.isFalse(articleVideo);
                // read ConverterUtil.isFalse(article.podcast)
                articlePodcastEqualsStringsStringIsNullArticlePodcastFalse = com.online.commons.utils.ConverterUtil.isFalse(articlePodcast);
                // read ConverterUtil.isFalse(article.live)
                articleLiveEqualsStringsStringIsNullArticleLiveFalse = com.online.commons.utils.ConverterUtil.isFalse(articleLive);
                // read ConverterUtil.isFalse(article.slideshowIcon)
                articleSlideshowIconEqualsStringsStringIsNullArticleSlideshowIconFalse = com.online.commons.utils.ConverterUtil.isFalse(articleSlideshowIcon);
        }

        // Each visibility comes from one converted boolean. The four live views share one result,
        // and cvSlugColor and textViewSlugName share the slugName null check; setting the slug
        // visibility before its text does not change the outcome.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cvSlugColor.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(JavaLangStringIsNullArticleSlugName));
            this.groupLiveUpdates.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleLiveEqualsStringsStringIsNullArticleLiveFalse));
            this.imageViewImgSlide.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleSlideshowIconEqualsStringsStringIsNullArticleSlideshowIconFalse));
            this.imageViewInfographics.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleInfographicsEqualsStringsStringIsNullArticleInfographicsFalse));
            this.imageViewPlay.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleVideoEqualsStringsStringIsNullArticleVideoFalse));
            this.imageViewPodCast.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articlePodcastEqualsStringsStringIsNullArticlePodcastFalse));
            this.imageViewRound.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleLiveEqualsStringsStringIsNullArticleLiveFalse));
            this.rlLiveContainer.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleLiveEqualsStringsStringIsNullArticleLiveFalse));
            this.textViewSlugName.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(JavaLangStringIsNullArticleSlugName));
            com.online.androidJalratix.utils.BindingAdapters.text(this.textViewSlugName, articleSlugName);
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

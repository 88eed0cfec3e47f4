/*
 * Binds one Article to an English feed header item, setting the title, slug text and live label,
 * and setting visibility on the slug card, live views and media-type icons. Article fields are
 * turned into booleans by ConverterUtil.isFalse or isNull, and then into visibility values by
 * BindingConverters.booleanToVisibility. The same scheme as the other headers applies: setArticle
 * and invalidateAll set bits in mDirtyFlags under a lock on this and request a rebind.
 * executeBindings takes and clears the bits, then recomputes every view value. One computed value
 * can drive several views: the live flag drives four views and the slug null-check drives two.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemFeedHeaderEngBindingImpl extends ItemFeedHeaderEngBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image wrapper, image and divider view have ids but no expressions, so they take
        // slots 12 to 14 of the bindings array.
        sViewsWithIds.put(R.id.img_wrapper, 12);
        sViewsWithIds.put(R.id.img, 13);
        sViewsWithIds.put(R.id.view, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFeedHeaderEngBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, so the valid slots are 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemFeedHeaderEngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the superclass constructor parameters, not in slot order;
        // for example, title comes from slot 11 and img from slot 13.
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
        // Clears the tags of every view that has an expression. img, imgWrapper and view are found
        // by id and carry no such tag.
        this.cvSlugColor.setTag(null);
        this.groupLiveUpdates.setTag(null);
        this.imageViewImgSlide.setTag(null);
        this.imageViewInfographics.setTag(null);
        this.imageViewPlay.setTag(null);
        this.imageViewPodCast.setTag(null);
        this.imageViewRound.setTag(null);
        // The root ConstraintLayout in slot 0 is not a superclass field, so it is kept in this
        // private field and its tag is cleared here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlLiveContainer.setTag(null);
        this.textViewSlugName.setTag(null);
        this.title.setTag(null);
        this.tvLiveUpdates.setTag(null);
        setRootTag(root);
        // Forces a first pass with a null article so every view starts from the null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; that bit is enough to pass the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the article; any other id returns false to signal that it was not
        // handled.
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.channelfeed.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the article before taking the lock, marks bit 0x1, notifies property 2 and schedules
     * executeBindings rather than running it.
     */
    public void setArticle(@Nullable com.online.androidJalratix.data.models.channelfeed.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock lets changes made during this pass set new
        // bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articlePodcast = null;
        java.lang.String articleLiveLabel = null;
        int groupLiveUpdatesGroupLiveVisiblity = 0;
        int imageViewPodCastGroupLiveVisiblity = 0;
        int cvSlugColorCvSlugColorIsVisible = 0;
        java.lang.String articleVideo = null;
        // One read of mArticle keeps the whole pass on the same article.
        com.online.androidJalratix.data.models.channelfeed.Article article = mArticle;
        java.lang.String articleLive = null;
        int rlLiveContainerGroupLiveVisiblity = 0;
        java.lang.String articleSlugName = null;
        int imageViewPlayGroupLiveVisiblity = 0;
        java.lang.String articleTitle = null;
        int imageViewInfographicsGroupLiveVisibilityGroupLive = 0;
        int textViewSlugNameTvSlugNameIsVisible = 0;
        java.lang.String articleInfographics = null;
        int imageViewImgSlideGroupLiveVisibilityGroupLive = 0;
        java.lang.String slideShowFalseIcon = null;
        boolean videoEqualsFalseIcon = false;
        boolean groupLiveEqualsFalseIcon = false;
        boolean infographicsEqualsFalseIcon = false;
        boolean textViewSlugNameTvSlugNameFILCColor = false;
        boolean slideShowEqualsFalseIcon = false;
        boolean podcastEqualsFalseIcon = false;

        // Either the article bit 0x1 or the invalidate-all bit 0x2 triggers a full recompute of
        // all values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article every string stays null, but the converter calls below still
                // run and receive those nulls.
                if (article != null) {
                    // read article.getPodcast()
                    articlePodcast = article.getPodcast();
                    // read article.getVideo()
                    articleVideo = article.getVideo();
                    // read article.getTitle()
                    articleTitle = article.getTitle();
                    // read article.getInfographics()
                    articleInfographics = article.getInfographics();
                    // read article.isLive()
                    articleLive = article.isLive();
                    // read article.getLiveLabel()
                    articleLiveLabel = article.getLiveLabel();
                    // read article.getSlugName()
                    articleSlugName = article.getSlugName();
                    // read article.getSlideshowIcon()
                    slideShowFalseIcon = article.getSlideshowIcon();
                }


                // read com.online.commons.utils.ConverterUtil.isFalse(article.getPodcast())
                podcastEqualsFalseIcon = com.online.commons.utils.ConverterUtil.isFalse(articlePodcast);
                // read com.online.commons.utils.ConverterUtil.isFalse(article.getVideo())
                videoEqualsFalseIcon = com.online.commons.utils.ConverterUtil.isFalse(articleVideo);
                // read com.online.commons.utils.ConverterUtil.isFalse(article.getInfographics())
                infographicsEqualsFalseIcon = com.online.commons.utils.ConverterUtil.isFalse(articleInfographics);
                // read com.online.commons.utils.ConverterUtil.isFalse(article.isLive())
                groupLiveEqualsFalseIcon = com.online.commons.utils.ConverterUtil.isFalse(articleLive);
                // read com.online.commons.utils.ConverterUtil.isNull(article.getSlugName())
                textViewSlugNameTvSlugNameFILCColor = com.online.commons.utils.ConverterUtil.isNull(articleSlugName);
                // read com.online.commons.utils.ConverterUtil.isFalse(article.getSlideshowIcon())
                slideShowEqualsFalseIcon = com.online.commons.utils.ConverterUtil.isFalse(slideShowFalseIcon);

                // read com.online.commons.utils.BindingConverters.booleanToVisibility(com.online.commons.utils.ConverterUtil.isFalse(article.getInfographics()))
                imageViewInfographicsGroupLiveVisibilityGroupLive = com.online.commons.utils.BindingConverters.booleanToVisibility(infographicsEqualsFalseIcon);
                // read com.online.commons.utils.BindingConverters.booleanToVisibility(com.online.commons.utils.ConverterUtil.isNull(article.getSlugName()))
                cvSlugColorCvSlugColorIsVisible = com.online.commons.utils.BindingConverters.booleanToVisibility(textViewSlugNameTvSlugNameFILCColor);
                // read com.online.commons.utils.BindingConverters.booleanToVisibility(com.online.commons.utils.ConverterUtil.isFalse(article.isLive()))
                groupLiveUpdatesGroupLiveVisiblity = com.online.commons.utils.BindingConverters.booleanToVisibility(groupLiveEqualsFalseIcon);
                // read com.online.commons.utils.BindingConverters.booleanToVisibility(com.online.commons.utils.ConverterUtil.isFalse(article.getSlideshowIcon()))
                imageViewImgSlideGroupLiveVisibilityGroupLive = com.online.commons.utils.BindingConverters.booleanToVisibility(slideShowEqualsFalseIcon);
                // read com.online.commons.utils.BindingConverters.booleanToVisibility(com.online.commons.utils.ConverterUtil.isNull(article.getSlugName()))
                textViewSlugNameTvSlugNameIsVisible = com.online.commons.utils.BindingConverters.booleanToVisibility(textViewSlugNameTvSlugNameFILCColor);
                // read com.online.commons.utils.BindingConverters.booleanToVisibility(com.online.commons.utils.ConverterUtil.isFalse(article.isLive()))
                rlLiveContainerGroupLiveVisiblity = com.online.commons.utils.BindingConverters.booleanToVisibility(groupLiveEqualsFalseIcon);
                // read com.online.commons.utils.BindingConverters.booleanToVisibility(com.online.commons.utils.ConverterUtil.isFalse(article.getVideo()))
                imageViewPlayGroupLiveVisiblity = com.online.commons.utils.BindingConverters.booleanToVisibility(videoEqualsFalseIcon);
                // read com.online.commons.utils.BindingConverters.booleanToVisibility(com.online.commons.utils.ConverterUtil.isFalse(article.getPodcast()))
                imageViewPodCastGroupLiveVisiblity = com.online.commons.utils.BindingConverters.booleanToVisibility(podcastEqualsFalseIcon);
        }
        // Every view is updated on each pass that has a dirty bit; there is no per-field check.
        if ((dirtyFlags & 0x3L) != 0) {

            // cvSlugColor and textViewSlugName share one visibility, derived from the slug
            // null-check.
            this.cvSlugColor.setVisibility(cvSlugColorCvSlugColorIsVisible);
            // groupLiveUpdates uses its own copy of the live-flag visibility; the other live views
            // share rlLiveContainerGroupLiveVisiblity.
            this.groupLiveUpdates.setVisibility(groupLiveUpdatesGroupLiveVisiblity);
            this.imageViewImgSlide.setVisibility(imageViewImgSlideGroupLiveVisibilityGroupLive);
            this.imageViewInfographics.setVisibility(imageViewInfographicsGroupLiveVisibilityGroupLive);
            this.imageViewPlay.setVisibility(imageViewPlayGroupLiveVisiblity);
            this.imageViewPodCast.setVisibility(imageViewPodCastGroupLiveVisiblity);
            // imageViewRound follows the live flag, the same value used by rlLiveContainer and
            // tvLiveUpdates.
            this.imageViewRound.setVisibility(rlLiveContainerGroupLiveVisiblity);
            this.rlLiveContainer.setVisibility(rlLiveContainerGroupLiveVisiblity);
            // The slug text is set whatever the computed visibility is, so a hidden view still
            // holds the latest slug.
            com.online.androidJalratix.utils.BindingAdapters.text(this.textViewSlugName, articleSlugName);
            this.textViewSlugName.setVisibility(textViewSlugNameTvSlugNameIsVisible);
            com.online.androidJalratix.utils.BindingAdapters.text(this.title, articleTitle);
            // Visibility and text for the live label are applied separately: visibility from the
            // live flag, text from getLiveLabel.
            this.tvLiveUpdates.setVisibility(rlLiveContainerGroupLiveVisiblity);
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvLiveUpdates, articleLiveLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}

/*
 * Copies one HomeArticle into the item_home_english row. setArticle stores the article, sets bit
 * 0x1 in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under
 * the lock, reads eight article properties, and turns the string markers into flags with
 * ConverterUtil. BindingConverters turns those flags into visibilities for the media icons, the
 * live-updates views and the slug views, and BindingAdapters.text fills the title, live label and
 * slug. The constructor ends with invalidateAll, so the first pass runs before any article
 * arrives.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.home.HomeArticle;
import com.online.commons.utils.BindingConverters;
import com.online.commons.utils.ConverterUtil;

public class ItemHomeEnglishBindingImpl extends ItemHomeEnglishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views take slots 12 to 15; slots 0 to 11 hold the root and the eleven views the
     * constructor untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.dynamicLayout, 13);
        sViewsWithIds.put(R.id.inner_layout, 14);
        sViewsWithIds.put(R.id.img, 15);
    }
    /**
     * Bit 0x1 means a new article and bit 0x2 a full invalidation; any non-zero value is a pending
     * pass. invalidateAll in the constructor overwrites the starting value of -1.
     */
    private long mDirtyFlags = -1L;
    public ItemHomeEnglishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array, one slot per view the private constructor passes on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemHomeEnglishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the parameter order. For example, imageViewPlay comes
        // from slot 1 and title from slot 11, so both lists must change together.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[11]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        // mapBindings has already placed these twelve views, so their tags are reset to null.
        this.cvSlugColor.setTag(null);
        this.groupLiveUpdates.setTag(null);
        this.imageViewImgSlide.setTag(null);
        this.imageViewInfographics.setTag(null);
        this.imageViewPlay.setTag(null);
        this.imageViewPodCast.setTag(null);
        this.imageViewRound.setTag(null);
        this.outerLayout.setTag(null);
        this.rlLiveContainer.setTag(null);
        this.title.setTag(null);
        this.tvLiveUpdates.setTag(null);
        this.tvSlugName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which can drop a pending 0x1. The effect is the same,
                // because executeBindings checks both bits with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or setArticle until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id that setArticle also passes to notifyPropertyChanged. Other ids return false
        // without a cast. A value under id 2 that is not a HomeArticle throws ClassCastException.
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.home.HomeArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable HomeArticle Article) {
        this.mArticle = Article;
        synchronized(this) {
            // The field is written before the bit is set and the rebind is requested, so the
            // pending pass sees the new article.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setArticle made during binding sets
            // a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleLiveLabel = null;
        boolean articleIsLiveIsFalse = false;
        java.lang.String articleVideo = null;
        java.lang.String articleTitle = null;
        java.lang.String articlePodcast = null;
        java.lang.String articleInfographics = null;
        java.lang.String articleSlideshowIcon = null;
        java.lang.String articleSlugName = null;
        boolean articlePodcastIsFalse = false;
        boolean articleInfographicsIsFalse = false;
        // mArticle is read once, so all views in a pass reflect the same article.
        com.online.androidJalratix.data.models.home.HomeArticle article = mArticle;
        boolean articleVideoIsFalse = false;
        java.lang.String articleIsLive = null;
        boolean articleSlideshowIconIsFalse = false;
        boolean articleSlugNameIsNull = false;

        // Example: construction leaves 0x2 and setArticle adds 0x1, giving 0x3, which is non-zero
        // under the mask. A null article leaves every string null, and those nulls still go
        // through isFalse and isNull, so each view in the block below is still set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.liveLabel
                    articleLiveLabel = article.getLiveLabel();
                    // read article.video
                    articleVideo = article.getVideo();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.podcast
                    articlePodcast = article.getPodcast();
                    // read article.infographics
                    articleInfographics = article.getInfographics();
                    // read article.isLive
                    articleIsLive = article.isLive();
                    // read article.slideshowIcon
                    articleSlideshowIcon = article.getSlideshowIcon();
                    // read article.slugName
                    articleSlugName = article.getSlugName();
                }


                // Each media marker (podcast, video, infographics, slideshow icon) yields its own
                // flag, and each flag drives one icon below. Only the slug name is tested with
                // isNull.
                articlePodcastIsFalse = ConverterUtil.isFalse(articlePodcast);
                articleVideoIsFalse = ConverterUtil.isFalse(articleVideo);
                articleInfographicsIsFalse = ConverterUtil.isFalse(articleInfographics);
                articleIsLiveIsFalse = ConverterUtil.isFalse(articleIsLive);
                articleSlugNameIsNull = ConverterUtil.isNull(articleSlugName);
                articleSlideshowIconIsFalse = ConverterUtil.isFalse(articleSlideshowIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // cvSlugColor and tvSlugName share the slug flag, so the colour card and the slug text
            // always get the same visibility.
            this.cvSlugColor.setVisibility(BindingConverters.booleanToVisibility(articleSlugNameIsNull));
            // One live flag drives four views: groupLiveUpdates, imageViewRound, rlLiveContainer
            // and tvLiveUpdates. A change to how live state is shown has to treat all four
            // together.
            this.groupLiveUpdates.setVisibility(BindingConverters.booleanToVisibility(articleIsLiveIsFalse));
            this.imageViewImgSlide.setVisibility(BindingConverters.booleanToVisibility(articleSlideshowIconIsFalse));
            this.imageViewInfographics.setVisibility(BindingConverters.booleanToVisibility(articleInfographicsIsFalse));
            this.imageViewPlay.setVisibility(BindingConverters.booleanToVisibility(articleVideoIsFalse));
            this.imageViewPodCast.setVisibility(BindingConverters.booleanToVisibility(articlePodcastIsFalse));
            this.imageViewRound.setVisibility(BindingConverters.booleanToVisibility(articleIsLiveIsFalse));
            this.rlLiveContainer.setVisibility(BindingConverters.booleanToVisibility(articleIsLiveIsFalse));
            com.online.androidJalratix.utils.BindingAdapters.text(this.title, articleTitle);
            this.tvLiveUpdates.setVisibility(BindingConverters.booleanToVisibility(articleIsLiveIsFalse));
            // The label text is written even when the live views are hidden, so it is already
            // current if the flag later changes.
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvLiveUpdates, articleLiveLabel);
            this.tvSlugName.setVisibility(BindingConverters.booleanToVisibility(articleSlugNameIsNull));
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvSlugName, articleSlugName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}

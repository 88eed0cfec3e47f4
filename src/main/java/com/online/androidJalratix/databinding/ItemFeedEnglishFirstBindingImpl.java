/*
 * Binds one Article to the views of the item_feed_english_first layout. setArticle and
 * invalidateAll record pending work as bits in mDirtyFlags and request a rebind. executeBindings
 * then takes the bits under the lock, reads the Article's strings, converts them to booleans and
 * visibilities, and writes the title, live label and slug name. No observable fields are tracked,
 * so only a new setArticle call or invalidateAll refreshes the views.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channelfeed.Article;
import com.online.androidJalratix.utils.BindingAdapters;
import com.online.commons.utils.BindingConverters;
import com.online.commons.utils.ConverterUtil;

public class ItemFeedEnglishFirstBindingImpl extends ItemFeedEnglishFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img, card and inner_layout have ids but no binding expressions, so they take slots 11 to
        // 13. Slots 0 to 10 are found through the views' binding tags.
        sViewsWithIds.put(R.id.img, 11);
        sViewsWithIds.put(R.id.card, 12);
        sViewsWithIds.put(R.id.inner_layout, 13);
    }

    public ItemFeedEnglishFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total number of slots, 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemFeedEnglishFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the superclass constructor, not slot order: card comes
        // first but is slot 12, and the root layout is slot 0. The 0 says no fields are observed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // The eleven views in slots 0 to 10 were found through their tags. Those tags are reset to
        // null once the views are held in fields.
        this.cvSlugColor.setTag(null);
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
        // Queues the first bind, so the views are set before any Article is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers a full bind, because executeBindings tests the 0x3 mask.
                // Assigning it here also replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a bind is still due; there are no included bindings to check
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 2 so the caller knows this layout has no such variable.
        // For id 2, the cast throws ClassCastException on a non-Article value.
        boolean variableSet = true;
        // 2 is the binding id of the article variable
        if (2 == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable Article Article) {
        // The field is set before the dirty bit and the rebind request, so the queued pass sees
        // this Article, including null.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2 at once. requestRebind only schedules executeBindings
        // and does not run it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. A setArticle call that
        // arrives while the views are being updated sets 0x1 again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articlePodcast = null;
        java.lang.String articleTitle = null;
        java.lang.String articleInfographics = null;
        java.lang.String articleLive = null;
        boolean articleIsLive = false;
        boolean articleIsSlugNull = false;
        java.lang.String articleSlideshowIcon = null;
        java.lang.String articleVideo = null;
        boolean articleVideoIsFalse = false;
        java.lang.String articleLiveLabel = null;
        java.lang.String articleSlugName = null;
        com.online.androidJalratix.data.models.channelfeed.Article article = mArticle;
        boolean articleSlideshowIconIsFalse = false;
        boolean articleInfographicsIsFalse = false;
        boolean articlePodcastIsFalseConvertIntToBoolean = false;

        // After setArticle the flags are 0x1, and 0x1 & 0x3 = 1, so the values are read. After
        // invalidateAll, 0x2 & 0x3 = 2 reads them as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // When article is null the strings keep their null defaults. The conversions below
                // still run on them, so every bound view is rewritten.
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
                articlePodcastIsFalseConvertIntToBoolean = ConverterUtil.isFalse(articlePodcast);
                // read ConverterUtil.isFalse(article.video)
                articleVideoIsFalse = ConverterUtil.isFalse(articleVideo);
                // read ConverterUtil.isFalse(article.infographics)
                articleInfographicsIsFalse = ConverterUtil.isFalse(articleInfographics);
                // read ConverterUtil.isFalse(article.live)
                articleIsLive = ConverterUtil.isFalse(articleLive);
                // read ConverterUtil.isNull(article.slugName)
                articleIsSlugNull = ConverterUtil.isNull(articleSlugName);
                // read ConverterUtil.isFalse(article.slideshowIcon)
                articleSlideshowIconIsFalse = ConverterUtil.isFalse(articleSlideshowIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cvSlugColor.setVisibility(BindingConverters.booleanToVisibility(articleIsSlugNull));
            this.imageViewImgSlide.setVisibility(BindingConverters.booleanToVisibility(articleSlideshowIconIsFalse));
            this.imageViewInfographics.setVisibility(BindingConverters.booleanToVisibility(articleInfographicsIsFalse));
            this.imageViewPlay.setVisibility(BindingConverters.booleanToVisibility(articleVideoIsFalse));
            this.imageViewPodCast.setVisibility(BindingConverters.booleanToVisibility(articlePodcastIsFalseConvertIntToBoolean));
            // imageViewRound, rlLiveContainer and tvLiveUpdates all take articleIsLive, so these
            // three views get the same visibility value.
            this.imageViewRound.setVisibility(BindingConverters.booleanToVisibility(articleIsLive));
            this.rlLiveContainer.setVisibility(BindingConverters.booleanToVisibility(articleIsLive));
            BindingAdapters.text(this.title, articleTitle);
            this.tvLiveUpdates.setVisibility(BindingConverters.booleanToVisibility(articleIsLive));
            BindingAdapters.text(this.tvLiveUpdates, articleLiveLabel);
            this.tvSlugName.setVisibility(BindingConverters.booleanToVisibility(articleIsSlugNull));
            BindingAdapters.text(this.tvSlugName, articleSlugName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one Article to the views of an English feed row. It finds the row's views once at
 * construction and keeps pending changes as bits in mDirtyFlags. On each rebind it copies the
 * title, live label and slug name into text views, and sets the visibility of the slug card, the
 * live indicators and the slideshow, infographics, play and podcast icons. setArticle and
 * invalidateAll only set bits and request a rebind; the data binding runtime later calls
 * executeBindings, which takes and clears those bits under the object's lock before it touches any
 * view.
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

public class ItemFeedEnglishBindingImpl extends ItemFeedEnglishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped from resource id to their slot in
     * the bindings array. Slots 0 to 11 come from the views' binding tags and slots 12 to 15 come
     * from these ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dynamicLayout, 12);
        sViewsWithIds.put(R.id.view1, 13);
        sViewsWithIds.put(R.id.inner_layout, 14);
        sViewsWithIds.put(R.id.img, 15);
    }

    /**
     * Walks the inflated tree once and returns 16 views indexed by slot, so no view lookup happens
     * during later binds.
     */
    public ItemFeedEnglishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemFeedEnglishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the superclass constructor, not slot order: the root
        // layout is slot 0 and the LinearLayout is slot 12. The 0 means the binding observes no
        // fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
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
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Each of the twelve views in slots 0 to 11 was marked with a tag so that mapBindings
        // could find it. Once the views are held in fields, those tags are reset to null.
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
        // Schedules the first bind, so the row's views are set even before any Article arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough, because executeBindings reacts
                // to either bit of the 0x3 mask; during construction this replaces the all-ones
                // initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 2 returns false, so the caller can tell the variable is not part of
        // this layout. For id 2, a value that is not an Article fails in the cast with
        // ClassCastException.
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
        // The field is written before the dirty bit is set and the rebind requested, so the
        // pending pass reads the new value. A null Article is accepted.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setArticle call that arrives while
        // the views are being updated therefore sets its bit again and causes another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articlePodcast = null;
        java.lang.String articleTitle = null;
        java.lang.String articleInfographicsValue = null;
        boolean articleInfographics = false;
        java.lang.String articleLiveValue = null;
        boolean articleIsLive = false;
        boolean articleIsSlugNull = false;
        java.lang.String articleSlideshowIconValue = null;
        boolean articleSlideshowIcon = false;
        com.online.androidJalratix.data.models.channelfeed.Article article = mArticle;
        java.lang.String articleVideoValue = null;
        boolean articleIsVideo = false;
        java.lang.String articleLiveLabel = null;
        boolean articlePodcastIsFalseConvertIntToBoolean = false;
        java.lang.String articleSlugName = null;

        // Mask 0x3 covers the article bit and the invalidateAll bit. For example, setArticle
        // leaves 0x1, and 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article every string stays null, but the converters below still run
                // on those nulls. The visibilities and texts are then rewritten rather than left
                // over from an earlier Article.
                if (article != null) {
                    // read article.podcast
                    articlePodcast = article.getPodcast();
                    // read article.video
                    articleVideoValue = article.getVideo();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.infographics
                    articleInfographicsValue = article.getInfographics();
                    // read article.isLive
                    articleLiveValue = article.isLive();
                    // read article.liveLabel
                    articleLiveLabel = article.getLiveLabel();
                    // read article.slugName
                    articleSlugName = article.getSlugName();
                    // read article.slideshowIcon
                    articleSlideshowIconValue = article.getSlideshowIcon();
                }


                // read ConverterUtil.isFalse(article.podcast)
                articlePodcastIsFalseConvertIntToBoolean = ConverterUtil.isFalse(articlePodcast);
                // read ConverterUtil.isFalse(article.video)
                articleIsVideo = ConverterUtil.isFalse(articleVideoValue);
                // read ConverterUtil.isFalse(article.infographics)
                articleInfographics = ConverterUtil.isFalse(articleInfographicsValue);
                // read ConverterUtil.isFalse(article.isLive)
                articleIsLive = ConverterUtil.isFalse(articleLiveValue);
                // read ConverterUtil.isNull(article.slugName)
                articleIsSlugNull = ConverterUtil.isNull(articleSlugName);
                // read ConverterUtil.isFalse(article.slideshowIcon)
                articleSlideshowIcon = ConverterUtil.isFalse(articleSlideshowIconValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The slug card and slug name text get the same articleIsSlugNull value. The live
            // group, round image, live container and live text all get articleIsLive.
            this.cvSlugColor.setVisibility(BindingConverters.booleanToVisibility(articleIsSlugNull));
            this.groupLiveUpdates.setVisibility(BindingConverters.booleanToVisibility(articleIsLive));
            this.imageViewImgSlide.setVisibility(BindingConverters.booleanToVisibility(articleSlideshowIcon));
            this.imageViewInfographics.setVisibility(BindingConverters.booleanToVisibility(articleInfographics));
            this.imageViewPlay.setVisibility(BindingConverters.booleanToVisibility(articleIsVideo));
            this.imageViewPodCast.setVisibility(BindingConverters.booleanToVisibility(articlePodcastIsFalseConvertIntToBoolean));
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

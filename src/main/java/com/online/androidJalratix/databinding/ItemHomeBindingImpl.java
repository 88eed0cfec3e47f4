/*
 * Copies one HomeArticle into the views of the item_home row. setArticle stores the article, sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the instance lock, reads channel, title, premium and views, turns them into flags with
 * ConverterUtil, and writes text, the premium span, the view count and three visibilities through
 * BindingAdapters and BindingConverters. The constructor ends with invalidateAll, so the first
 * pass updates the bound views even before an article is set.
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

public class ItemHomeBindingImpl extends ItemHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression go into slots 6 to 10 of the bindings array; slots 0
     * to 5 hold the root and the five views whose tags the constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.dynamicLayout, 7);
        sViewsWithIds.put(R.id.inner_layout, 8);
        sViewsWithIds.put(R.id.img, 9);
        sViewsWithIds.put(R.id.barrier, 10);
    }
    /**
     * Bit 0x1 marks a new article and bit 0x2 a full invalidation; any non-zero value means a pass
     * is pending. The constructor's invalidateAll replaces the starting value of -1.
     */
    private long mDirtyFlags = -1L;
    public ItemHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, one slot per view referenced here, and the private
        // constructor then picks the slots apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[4]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[3]
            , (android.view.View) bindings[6]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[5]
            );
        // mapBindings has already located slots 0 to 5, so the tags on those views are set back to
        // null.
        this.dumy.setTag(null);
        this.outerLayout.setTag(null);
        this.textPremium.setTag(null);
        this.title.setTag(null);
        this.tvSlugName.setTag(null);
        this.viewCount.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, which drops a pending 0x1. The outcome is the
                // same, because executeBindings tests both bits with one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setArticle until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same property id that setArticle passes to notifyPropertyChanged. Any other id
        // returns false without a cast. A non-HomeArticle value under id 2 fails the cast with
        // ClassCastException.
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
            // The field is written before the flag and the rebind request, so the scheduled pass
            // reads the new article.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. If setArticle runs while
            // binding is under way, it sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleChannel = null;
        java.lang.String articleTitle = null;
        boolean articlePremium = false;
        boolean articleIsBFalse = false;
        boolean articleIsZero = false;
        int articleViews = 0;
        // The field is read once, so every view in a pass is built from the same article even if
        // setArticle runs meanwhile.
        com.online.androidJalratix.data.models.home.HomeArticle article = mArticle;
        boolean articleIsNull = false;

        // Example: the constructor leaves 0x2 and setArticle makes it 0x3; 0x3 & 0x3 is non-zero,
        // so every value is recomputed. With a null article the defaults (null strings, false, 0)
        // still go through the converters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.channel
                    articleChannel = article.getChannel();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.premium
                    articlePremium = article.isPremium();
                    // read article.views
                    articleViews = article.getViews();
                }


                // read article.channel == null
                articleIsNull = ConverterUtil.isNull(articleChannel);
                // read article.premium == false
                articleIsBFalse = ConverterUtil.isBFalse(articlePremium);
                // read article.views == 0
                articleIsZero = ConverterUtil.isZero(articleViews);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // dumy's visibility follows the converted premium flag, while textPremium gets the raw
            // flag through imgspan.
            this.dumy.setVisibility(BindingConverters.booleanToVisibility(articleIsBFalse));
            com.online.androidJalratix.utils.BindingAdapters.imgspan(this.textPremium, articlePremium);
            com.online.androidJalratix.utils.BindingAdapters.text(this.title, articleTitle);
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvSlugName, articleChannel);
            this.tvSlugName.setVisibility(BindingConverters.booleanToVisibility(articleIsNull));
            // The raw count goes to views for display, and its ConverterUtil.isZero result sets
            // viewCount's visibility on the next line.
            com.online.androidJalratix.utils.BindingAdapters.views(this.viewCount, articleViews);
            this.viewCount.setVisibility(BindingConverters.booleanToVisibility(articleIsZero));
        }
    }

    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one HomeArticle to the home header. It sets the title and channel text, builds the premium
 * span and writes the view count. It shows or hides the dummy view, channel label and view count
 * from the article's values. setArticle and invalidateAll set dirty bits and request a rebind;
 * executeBindings takes and clears them under the object's lock, reads the article once and writes
 * the views. The constructor maps the tree into an 11-slot array, clears binding tags and
 * invalidates, so the first pass runs before any article is set.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.commons.utils.ConverterUtil;

@SuppressWarnings("unchecked")
public class ItemHomeHeaderBindingImpl extends ItemHomeHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 10 are found by id. Slots 0 to 5 come from binding tags, with the
     * ConstraintLayout root at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.play, 8);
        sViewsWithIds.put(R.id.text_container, 9);
        sViewsWithIds.put(R.id.barrier, 10);
    }

    public ItemHomeHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one past the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHomeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow field order, not slot order: dummy is slot 2 and outerLayout, the
        // root, is slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[4]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[3]
            , (android.view.View) bindings[6]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[5]
            );
        // Clears the tags on slots 0 to 5, which served only to find those views during mapping.
        this.dummy.setTag(null);
        this.outerLayout.setTag(null);
        this.textPremium.setTag(null);
        this.title.setTag(null);
        this.tvSlugName.setTag(null);
        this.viewCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 by assignment; any pending 0x1 bit is dropped, which has no effect, because one
     * mask tests both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 2 is the only one accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.home.HomeArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the article first so the scheduled pass reads it, then marks bit 0x1, notifies
     * listeners of property 2 and requests the rebind.
     */
    public void setArticle(@Nullable com.online.androidJalratix.data.models.home.HomeArticle Article) {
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
        // Snapshot and reset under the lock, so an article set during the pass still triggers
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String articleChannel = null;
        java.lang.String articleTitle = null;
        boolean articleIsPremium = false;
        com.online.androidJalratix.data.models.home.HomeArticle Article = mArticle;
        int articleViews = 0;

        // null checks
        boolean articleChannelBoolean = false;
        boolean articleIsPremiumBooleanFalse = false;
        boolean articleViewsZero = false;

        // True for 0x1 after setArticle or 0x2 after invalidateAll, since each ANDed with 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null article leaves channel and title null, isPremium false and views 0 for
                // the converters below.
                if (Article != null) {
                    // read article.channel
                    articleChannel = Article.getChannel();
                    // read article.title
                    articleTitle = Article.getTitle();
                    // read article.isPremium
                    articleIsPremium = Article.isPremium();
                    // read article.views
                    articleViews = Article.getViews();
                }
                // read isNull(article.channel)
                articleChannelBoolean = ConverterUtil.isNull(articleChannel);
                // read isBFalse(article.isPremium)
                articleIsPremiumBooleanFalse = ConverterUtil.isBFalse(articleIsPremium);
                // read isZero(article.views)
                articleViewsZero = ConverterUtil.isZero(articleViews);
        }
        // Writes only in the pass that read the values, so views keep their bound state otherwise.
        if ((dirtyFlags & 0x3L) != 0) {

            // The dummy view's visibility comes from isBFalse of isPremium, while the span below
            // uses isPremium itself.
            this.dummy.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleIsPremiumBooleanFalse));
            com.online.androidJalratix.utils.BindingAdapters.imgspan(this.textPremium, articleIsPremium);
            com.online.androidJalratix.utils.BindingAdapters.text(this.title, articleTitle);
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvSlugName, articleChannel);
            this.tvSlugName.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleChannelBoolean));
            // The int count goes to the views adapter, and the isZero result of it sets
            // visibility.
            com.online.androidJalratix.utils.BindingAdapters.views(this.viewCount, articleViews);
            this.viewCount.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleViewsZero));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}

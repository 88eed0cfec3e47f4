/*
 * Binds one HomeArticle to a grid card rooted in a CardView. It sets the title and channel text,
 * builds the premium span and writes the view count. It also shows or hides the dummy view, the
 * channel label and the view count from the article's values. setArticle and invalidateAll only
 * record dirty bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the object's lock, reads the article once and writes every view. The
 * constructor maps the inflated tree into a 13-slot array, clears binding tags and invalidates, so
 * the first pass runs before any article is set.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.commons.utils.ConverterUtil;

@SuppressWarnings("unchecked")
public class ItemHomeGridBindingImpl extends ItemHomeGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 6 to 12 for views found by id. Slots 1 to 5 come from binding
     * tags on the bound views, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outer_layout, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.img, 9);
        sViewsWithIds.put(R.id.play, 10);
        sViewsWithIds.put(R.id.text_container, 11);
        sViewsWithIds.put(R.id.barrier, 12);
    }
    /**
     * Root card from slot 0, kept here so its binding tag can be cleared.
     */
    @NonNull
    private final CardView rootCardView;

    public ItemHomeGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past the highest slot, 12; mapBindings fills each slot while walking the
        // inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHomeGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to report.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[4]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[5]
            );
        // The tags on slots 0 to 5 served to locate views during mapBindings, so each is cleared
        // once its view is captured.
        this.dummy.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.textPremium.setTag(null);
        this.title.setTag(null);
        this.tvSlugName.setTag(null);
        this.viewCount.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no article yet, it fills the views from null, false and 0
        // defaults.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, so a pending 0x1 is dropped. That has no effect, because
     * executeBindings tests both bits with one mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which resets the flags to 0.
     */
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
     * Only variable id 2 is accepted; any other id returns false and changes nothing. A value that
     * is not a HomeArticle makes the cast throw ClassCastException.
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
     * Stores the article before marking bit 0x1 so the pending pass reads the new value.
     * notifyPropertyChanged(2) tells property listeners, then requestRebind schedules
     * executeBindings. A null article binds the same defaults as the first pass.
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
        // Copying and zeroing the flags under the lock means a setArticle call made during the
        // pass marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String articleTitle = null;
        boolean articleIsPremium = false;
        com.online.androidJalratix.data.models.home.HomeArticle Article = mArticle;
        int articleViews = 0;
        java.lang.String articleChannel = null;

        // null checks
        boolean articleChannelBoolean = false;
        boolean articleIsPremiumBooleanFalse = false;
        boolean articleViewsZero = false;

        // Mask 0x3 covers the article bit and the invalidate bit. For example, after setArticle
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null article skips the getters, so the converters below run on null, false and
                // 0.
                if (Article != null) {
                    // read article.title
                    articleTitle = Article.getTitle();
                    // read article.isPremium
                    articleIsPremium = Article.isPremium();
                    // read article.views
                    articleViews = Article.getViews();
                    // read article.channel
                    articleChannel = Article.getChannel();
                }
                // read isNull(article.channel)
                articleChannelBoolean = ConverterUtil.isNull(articleChannel);
                // read isBFalse(article.isPremium)
                articleIsPremiumBooleanFalse = ConverterUtil.isBFalse(articleIsPremium);
                // read isZero(article.views)
                articleViewsZero = ConverterUtil.isZero(articleViews);
        }
        // Same mask as above, so views are written only in a pass whose values were just read;
        // otherwise they would be reset to the defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            this.dummy.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleIsPremiumBooleanFalse));
            // The span takes the raw isPremium value, while the dummy view's visibility uses the
            // isBFalse result of it.
            com.online.androidJalratix.utils.BindingAdapters.imgspan(this.textPremium, articleIsPremium);
            com.online.androidJalratix.utils.BindingAdapters.text(this.title, articleTitle);
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvSlugName, articleChannel);
            this.tvSlugName.setVisibility(com.online.commons.utils.BindingConverters.booleanToVisibility(articleChannelBoolean));
            // The int count goes to the views adapter, and the isZero result of the same count
            // sets visibility.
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

/*
 * Binds one Article to the item_feed views. setArticle stores the article, sets a dirty bit and
 * requests a rebind. executeBindings then reads the article's video, title, otherImages,
 * webExclusive and premium values and applies them to the views, either as visibility changes or
 * through BindingAdapters calls. Dirty state lives in mDirtyFlags, which is read and changed only
 * under the object's lock. The constructor locates the views, clears their tags and calls
 * invalidateAll, so the first pass runs even before any article is set.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.utils.BindingAdapters;
import com.online.commons.utils.BindingConverters;
import com.online.commons.utils.ConverterUtil;

public class ItemFeedBindingImpl extends ItemFeedBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 12 of the bindings array; those views are found by id, while
     * slots 0 to 7 are found through the binding tags the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.dynamicLayout, 9);
        sViewsWithIds.put(R.id.mrecLayout, 10);
        sViewsWithIds.put(R.id.inner_layout, 11);
        sViewsWithIds.put(R.id.slug_container, 12);
    }

    /**
     * Allocates 13 slots, one more than the highest index (12), and fills them by walking the view
     * tree under root.
     */
    public ItemFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass expects: for example slot 0 is the root
     * outerLayout and slot 7 is title. A local field count of 0 means no observable fields are
     * watched.
     */
    private ItemFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[7]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            );
        // The tags served only to locate these views during mapBindings; clearing them frees each
        // view's tag slot.
        this.dumy.setTag(null);
        this.imageIcon.setTag(null);
        this.img.setTag(null);
        this.outerLayout.setTag(null);
        this.textPremium.setTag(null);
        this.title.setTag(null);
        this.tvSlugName.setTag(null);
        this.videoIcon.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty before any article exists, so the first executeBindings still
        // resets every view to its null-article defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough because executeBindings tests the
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter or invalidateAll until the next executeBindings clears the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "article" variable
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.channelfeed.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same article again still sets 0x1 and triggers a full rebind;
     * notifyPropertyChanged(2) informs listeners of the article property.
     */
    public void setArticle(@Nullable com.online.androidJalratix.data.models.channelfeed.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, because with zero local fields there are no observed objects whose changes
     * could need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setArticle during the rest of
        // this method sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every view in this pass on the same article.
        com.online.androidJalratix.data.models.channelfeed.Article article = mArticle;
        java.lang.String articleVideo = null;
        boolean articleIsPremium = false;
        java.lang.String articleTitle = null;
        java.lang.String articleWebExclusive = null;
        boolean isbFalseArticleIsPremium = false;
        java.lang.String articleOtherImages = null;
        boolean articleVideoEqualsTrue = false;
        boolean articleOtherImagesEquals0 = false;
        int articleVideoEqualsTrueViewVISIBLEViewGONE = 0;
        int articleOtherImagesEquals0ViewGONEViewVISIBLE = 0;

        // 0x3 covers both the article bit 0x1 and the invalidateAll bit 0x2; either bit recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null article every string stays null and articleIsPremium stays false, so the
            // views still get bound, to defaults.
            if (article != null) {
                // read article.video
                articleVideo = article.getVideo();
                // read article.title
                articleTitle = article.getTitle();
                // read article.otherImages
                articleOtherImages = article.getOtherImages();
                // read article.webExclusive
                articleWebExclusive = article.getWebExclusive();
                // read article.isPremium
                articleIsPremium = article.isPremium();
            }

            // read article.video.equals("true")
            if (articleVideo != null) {
                // The comparison is case-sensitive: "true" gives true, while null, "True" or
                // "false" all give false.
                articleVideoEqualsTrue = articleVideo.equals("true");
            }
            dirtyFlags |= articleVideoEqualsTrue ? 0x20L : 0x10L;
            // read article.otherImages.equals("0")
            if (articleOtherImages != null) {
                // "0" gives true; null, "" or "2" give false.
                articleOtherImagesEquals0 = articleOtherImages.equals("0");
            }
            dirtyFlags |= articleOtherImagesEquals0 ? 0x8L : 0x4L;
            // read !article.isPremium
            isbFalseArticleIsPremium = ConverterUtil.isBFalse(articleIsPremium);
            // read article.video.equals("true") ? View.VISIBLE : View.GONE
            articleVideoEqualsTrueViewVISIBLEViewGONE = articleVideoEqualsTrue ? View.VISIBLE : View.GONE;
            // read article.otherImages.equals("0") ? View.GONE : View.VISIBLE
            articleOtherImagesEquals0ViewGONEViewVISIBLE = articleOtherImagesEquals0 ? View.GONE : View.VISIBLE;
        }
        // When this test fails, no view is touched at all.
        if ((dirtyFlags & 0x3L) != 0) {
            // The dumy view's visibility comes from booleanToVisibility applied to the negated
            // premium flag.
            this.dumy.setVisibility(BindingConverters.booleanToVisibility(isbFalseArticleIsPremium));
            // Example: otherImages "0" makes imageIcon GONE, while "3" or a null article leaves it
            // VISIBLE.
            this.imageIcon.setVisibility(articleOtherImagesEquals0ViewGONEViewVISIBLE);
            // Gets the whole article, which may be null, rather than a single field.
            BindingAdapters.img(this.img, article);
            BindingAdapters.imgspan(this.textPremium, articleIsPremium);
            BindingAdapters.text(this.title, articleTitle);
            BindingAdapters.tag(this.tvSlugName, articleWebExclusive);
            // Example: video "true" makes videoIcon VISIBLE, while "false" or a null article makes
            // it GONE.
            this.videoIcon.setVisibility(articleVideoEqualsTrueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
        flag 2 (0x4L): article.otherImages.equals("0") ? View.GONE : View.VISIBLE
        flag 3 (0x8L): article.otherImages.equals("0") ? View.GONE : View.VISIBLE
        flag 4 (0x10L): article.video.equals("true") ? View.VISIBLE : View.GONE
        flag 5 (0x20L): article.video.equals("true") ? View.VISIBLE : View.GONE
    flag mapping end*/
}

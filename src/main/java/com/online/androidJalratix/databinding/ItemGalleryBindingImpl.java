/*
 * Binds an Article to a gallery item by setting the title text on gridText; the card and cover
 * image are held but not bound. setArticle and invalidateAll set bits in mDirtyFlags under a lock
 * on this and request a rebind. executeBindings takes and clears those bits, then reads the title
 * once.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemGalleryBindingImpl extends ItemGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivCover has an id and no expression, so it fills slot 2 of the bindings array.
        sViewsWithIds.put(R.id.ivCover, 2);
    }

    public ItemGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, so the valid slots are 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        // Clears the tags on the card and the text view; ivCover was found by id and is not
        // touched.
        this.cvItem.setTag(null);
        this.gridText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which is enough to pass the 0x3 test.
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
        boolean variableSet = true;
        // Variable id 2 is the article; other ids return false.
        if (2 == variableId) {
            setArticle((com.online.androidJalratix.data.models.channelfeed.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the article, marks bit 0x1, notifies property 2 and schedules a binding pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent setArticle from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mArticle keeps the pass on a single article.
        com.online.androidJalratix.data.models.channelfeed.Article article = mArticle;
        java.lang.String articleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null article leaves articleTitle null, and that null is passed to the text
                // adapter below.
                if (article != null) {
                    // read article.getTitle()
                    articleTitle = article.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either bit 0x1 or 0x2 was set; gridText gets the title or null.
            com.online.androidJalratix.utils.BindingAdapters.text(this.gridText, articleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}

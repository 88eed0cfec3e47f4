/*
 * Implements the banner-ad binding. The constructor maps the layout's views into an array, passes
 * them to the abstract parent, tags the root and schedules a first rebind. The long mDirtyFlags
 * records pending work and is guarded by synchronizing on this: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. The article is stored, but no view
 * property is written from it here.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channelfeed.Article;

public class ItemBannerAdBindingImpl extends ItemBannerAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, img to 1 and view1 to 2; slot 0 is the
        // root, which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.view1, 2);
    }

    public ItemBannerAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBannerAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            );
        // Clears the layout tag used during mapping before setRootTag stores this binding on the
        // root view.
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Any id other than 2 returns false, telling the caller the variable is not part of this
        // layout; a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 2 is the generated id of the "article" variable
        if (2 == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable Article Article) {
        // Only stores the reference; no dirty bit is raised and no rebind is requested.
        this.mArticle = Article;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call registered 0 observable local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the mask is the whole binding pass, so afterwards hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

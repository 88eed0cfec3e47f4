/*
 * Maps the three views with ids in activity_gallery_detail_spinner into an array once and passes
 * them, cast, to the parent's final fields. With no layout variables, setVariable returns false
 * for every id, onFieldChange reports no change, and a single dirty flag is the only binding
 * state.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

/**
 * Data-binding implementation of activity_gallery_detail_spinner: each view is found by its id; the variables are kept for the
 * adapters and screens that read them.
 */
public class ActivityGalleryDetailSpinnerBindingImpl extends ActivityGalleryDetailSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers are the indices into bindings[] in the private constructor: 1 is
        // adViewContainer, 2 is galleryDetailFragment and 3 is toolbar. mapBindings is sized 4 so
        // that index 3 fits.
        sViewsWithIds.put(R.id.adViewContainer, 1);
        sViewsWithIds.put(R.id.galleryDetailFragment, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ActivityGalleryDetailSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryDetailSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        setRootTag(root);
        // invalidateAll runs last, after the fields are assigned and setRootTag is called, so the
        // first rebind is requested only once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the library to run executeBindings later. Until then,
        // hasPendingBindings sees the flag set to 1 and returns true.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = -1L;
}

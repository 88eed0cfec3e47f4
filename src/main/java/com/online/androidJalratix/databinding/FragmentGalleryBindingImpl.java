/*
 * Maps the gallery layout's views into the fields declared by FragmentGalleryBinding and keeps the
 * stub layouts' bindings current, with no variables of its own. Construction runs mapBindings over
 * the root into a seven-slot array and casts the slots into the parent constructor's arguments. It
 * then links the three stub proxies back to this binding and marks it dirty. executeBindings
 * clears the flag and forwards only to the stubs whose layouts have been inflated.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.online.androidJalratix.R;
import com.online.commons.databinding.LoadingViewBinding;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed; the constructor reads it as pclItem, the root constraint layout.
        // The slot numbers differ from the feed binding's, so they must be matched against this
        // table alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.rvGallery, 3);
        sViewsWithIds.put(R.id.view_stub_progress, 4);
        sViewsWithIds.put(R.id.error_stub, 5);
        sViewsWithIds.put(R.id.empty_stub, 6);
    }

    public FragmentGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (empty, error, loader, constraint
        // layout, recycler, swipe layout, progress stub), not slot order. For example, slot 6
        // holds the empty stub and is passed first.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[5])
            // the loader is only bound when its view was found
            , bindings[1] != null ? LoadingViewBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        this.emptyStub.setContainingBinding(this);
        this.errorStub.setContainingBinding(this);
        // Only the constraint layout's tag is cleared; the other mapped views are located by id
        // through sViewsWithIds.
        this.pclItem.setTag(null);
        this.viewStubProgress.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to a nonzero value so that hasPendingBindings reports true until
                // executeBindings clears them.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before the stub calls means an invalidation that arrives during
            // them is kept for the next pass.
            mDirtyFlags = 0;
        }
        // The three checks do not depend on each other; each one skips a stub that has not been
        // inflated.
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
        if (errorStub.getBinding() != null) {
            executeBindingsOn(errorStub.getBinding());
        }
        if (viewStubProgress.getBinding() != null) {
            executeBindingsOn(viewStubProgress.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

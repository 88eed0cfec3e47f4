/*
 * Fills the videos feed binding from an inflated tree. The tree holds the root swipe layout, a
 * constraint layout, the recycler view, the error frame, a progress view stub, and three included
 * layouts (loader, error, empty) that each get their own binding. A binding pass clears the dirty
 * bit. Once the progress stub has been inflated, the pass also runs the stub layout's pending
 * bindings.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.androidJalratix.R;

public class FragmentVideosFeeedsBindingImpl extends FragmentVideosFeeedsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id entries start at slot 2: slot 0 is the root, and slot 1 is pclItem, which has no id
        // entry in this table.
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.error, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.feedRecyclerView, 5);
        sViewsWithIds.put(R.id.view_stub_progress, 6);
        sViewsWithIds.put(R.id.errorFrame, 7);
    }

    public FragmentVideosFeeedsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one more than the highest index used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentVideosFeeedsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , bindings[4] != null ? com.online.commons.databinding.EmptyViewBinding.bind((View) bindings[4]) : null
                , bindings[3] != null ? com.online.commons.databinding.ErrorViewBinding.bind((View) bindings[3]) : null
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , bindings[2] != null ? com.online.commons.databinding.LoadingViewBinding.bind((View) bindings[2]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
        );
        // Clears the tags that marked these views for mapBindings; setRootTag then marks the root
        // with this binding.
        this.pclItem.setTag(null);
        this.swipeLayout.setTag(null);
        // Links the proxy back to this binding, which the proxy uses when the stub is later
        // inflated.
        this.viewStubProgress.setContainingBinding(this);
        setRootTag(root);
        // Sets the dirty bit to 1 and requests the first pass, replacing the all-ones initial
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub inflates, so before that this pass does nothing beyond
        // clearing the flag. After inflation the stub's pending bindings run here, inside this
        // binding's pass.
        androidx.databinding.ViewStubProxy viewStub0 = this.viewStubProgress;
        do {
            if (viewStub0.getBinding() != null) {
                executeBindingsOn(viewStub0.getBinding());
            }
        } while(false);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

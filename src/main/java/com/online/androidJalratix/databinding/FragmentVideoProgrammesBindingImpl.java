/*
 * Binds the video programmes fragment's layout to its view fields: a swipe layout root, a progress
 * layout, a recycler view and an error frame. The public constructor finds the views through the
 * static id table and hands them to the private one. That constructor casts them into the parent's
 * fields and triggers a first pass. With no variables or observed fields, a pass only resets the
 * dirty bit.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.androidJalratix.R;

public class FragmentVideoProgrammesBindingImpl extends FragmentVideoProgrammesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is reserved for the root, giving the four slots
        // asked of mapBindings.
        sViewsWithIds.put(R.id.pclItem, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.errorFrame, 3);
    }

    public FragmentVideoProgrammesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentVideoProgrammesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a SwipeRefreshLayout, since the root itself fills it; a different root
        // type in the layout would fail this cast.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (com.online.commons.customView.ProgressConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 so hasPendingBindings reports true until the first
        // executeBindings.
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
            // Resets the flag, which makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

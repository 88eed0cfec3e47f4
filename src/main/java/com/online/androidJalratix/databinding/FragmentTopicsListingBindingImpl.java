/*
 * Implements the topics listing binding. It finds the progress layout, the swipe container and the
 * recycler view by id once, passes them to the base class and from then on tracks only a dirty
 * flag. There are no variables or observable fields, so each rebind just clears the flag.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class FragmentTopicsListingBindingImpl extends FragmentTopicsListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every view is found by id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values 1 to 3 are array indexes, and index 0 is the root.
        sViewsWithIds.put(R.id.pclItem, 1);
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.topicsRecyclerView, 3);
    }
    /**
     * The initializer runs after the superclass constructor and before the constructor body, so
     * invalidateAll below replaces this -1 with 1.
     */
    private  long mDirtyFlags = -1L;

    public FragmentTopicsListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTopicsListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type the layout declares for that id, or construction throws.
        super(bindingComponent, root, 0
            , (com.online.commons.customView.ProgressConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}

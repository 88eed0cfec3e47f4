/*
 * Concrete binding for the feed_showcase_fragment layout, rooted at a SwipeRefreshLayout that
 * carries two view stubs. The constructor maps ten view slots once and passes them to
 * FeedShowcaseFragmentBinding in that class's parameter order. It then gives each stub proxy this
 * binding as its container. Because there are no variables, mDirtyFlags holds a single bit:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it and forwards the work
 * to any inflated stub.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.online.androidJalratix.R;
import com.online.commons.databinding.LoadingViewBinding;

public class FeedShowcaseFragmentBindingImpl extends FeedShowcaseFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 9 are found by id. Slot 0 is the root, and slot 1 has no id entry, so
        // mapBindings takes it from its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.nested, 3);
        sViewsWithIds.put(R.id.outerLinear, 4);
        sViewsWithIds.put(R.id.rvTabList, 5);
        sViewsWithIds.put(R.id.linesep, 6);
        sViewsWithIds.put(R.id.rvShowcaseList, 7);
        sViewsWithIds.put(R.id.error_stub, 8);
        sViewsWithIds.put(R.id.empty_stub, 9);
    }

    public FeedShowcaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedShowcaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view itself, so swipeLayout and getRoot() return the same
        // object.
        super(bindingComponent, root, 0
            , new ViewStubProxy((android.view.ViewStub) bindings[9])
            , new ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.view.View) bindings[6]
            , bindings[2] != null ? LoadingViewBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // This gives each proxy this binding as the container for the binding it creates when its
        // stub inflates.
        this.emptyStub.setContainingBinding(this);

        this.errorStub.setContainingBinding(this);

        // Both views carried binding tags so that mapBindings could find them. Clearing the tags
        // leaves them free for other use.
        this.pclItem.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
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
            // Returns true from construction or from invalidateAll until executeBindings clears
            // the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the field count is 0), so no field change ever
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Only stubs that have already inflated have a binding to refresh. Uninflated stubs are
        // skipped.
        if (emptyStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
        }
        if (errorStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(errorStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

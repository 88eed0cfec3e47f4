/*
 * Binds the view tree of a showcase feed screen that holds no layout variables. The constructor
 * maps the inflated views into an array once, passes them to the superclass, and links three view
 * stubs back to this binding. invalidateAll sets a single dirty flag and asks for a rebind.
 * executeBindings, run later by the data binding library, clears that flag and pushes pending work
 * into each stub layout that has been inflated. mDirtyFlags is the state these methods share, and
 * it is read and written under the object's lock.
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

public class FeedShowcaseFragment1BindingImpl extends FeedShowcaseFragment1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here,
        // so mapBindings fills them from the root and from the layout's binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.swipeLayout, 3);
        sViewsWithIds.put(R.id.outerLinear, 4);
        sViewsWithIds.put(R.id.rvTabList, 5);
        sViewsWithIds.put(R.id.linesep, 6);
        sViewsWithIds.put(R.id.rvShowcaseList, 7);
        sViewsWithIds.put(R.id.error_stub, 8);
        sViewsWithIds.put(R.id.empty_stub, 9);
        sViewsWithIds.put(R.id.view_stub_progress, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FeedShowcaseFragment1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 gives one array slot for each index from 0 to 10, and must stay above the
        // highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeedShowcaseFragment1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's order. The 0 is the number of
        // observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , new ViewStubProxy((android.view.ViewStub) bindings[9])
            , new ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.view.View) bindings[6]
            , bindings[2] != null ? LoadingViewBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , new ViewStubProxy((android.view.ViewStub) bindings[10])
            );
        this.emptyStub.setContainingBinding(this);

        this.errorStub.setContainingBinding(this);

        // Clearing the tags removes the markers mapBindings used to find slots 0 and 1, which
        // leaves the views' tags free.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pclItem.setTag(null);
        this.viewStubProgress.setContainingBinding(this);
        setRootTag(root);
        // Setting the dirty flag during construction makes executeBindings run at least once after
        // the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value 0x1 is the only flag bit, because no variables need separate tracking.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // getBinding is non-null only after the stub has been inflated, so stubs that are still
        // uninflated are skipped.
        if (emptyStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
        }
        if (errorStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(errorStub.getBinding());
        }
        if (viewStubProgress.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(viewStubProgress.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

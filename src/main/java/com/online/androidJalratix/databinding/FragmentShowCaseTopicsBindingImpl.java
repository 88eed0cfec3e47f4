/*
 * Builds the show case topics binding from an inflated tree, the same way as its saved news
 * counterpart. Ids are mapped to the slots of an eight-element array, the slots are cast or
 * wrapped into the superclass fields, and one dirty bit records a pending rebind. With no
 * variables or observed fields, executeBindings only clears that bit and forwards to the progress
 * stub's binding if the stub has been inflated.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.androidJalratix.R;
import com.online.commons.databinding.EmptyViewBinding;
import com.online.commons.databinding.ErrorViewBinding;
import com.online.commons.databinding.LoadingViewBinding;

public class FragmentShowCaseTopicsBindingImpl extends FragmentShowCaseTopicsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are the slot numbers used below. For example, R.id.empty maps to 3, so bindings[3]
        // is wrapped as the EmptyViewBinding; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.error, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
        sViewsWithIds.put(R.id.showCaseRecyclerView, 5);
        sViewsWithIds.put(R.id.view_stub_progress, 6);
        sViewsWithIds.put(R.id.errorFrame, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShowCaseTopicsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentShowCaseTopicsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[3] != null ? EmptyViewBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? ErrorViewBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[7]
            , bindings[1] != null ? LoadingViewBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            );
        this.pclItem.setTag(null);
        // Runs after super() has assigned viewStubProgress, so that the stub's later binding is
        // driven from this binding.
        this.viewStubProgress.setContainingBinding(this);
        setRootTag(root);
        // Leaves hasPendingBindings true until the first executeBindings runs.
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
            // Any nonzero value counts as pending, including the initial all-ones pattern.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the stub may not have been inflated yet
        if (viewStubProgress.getBinding() != null) {
            executeBindingsOn(viewStubProgress.getBinding());
        }
    }
}

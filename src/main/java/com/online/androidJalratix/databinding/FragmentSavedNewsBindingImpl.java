/*
 * Fills the saved news binding from a view tree. The public constructor collects the views that
 * have ids into an eleven-slot array in one pass, and the private constructor casts each slot into
 * the superclass fields. A single dirty flag tracks whether a rebind is pending. The layout
 * declares no variables and observes no fields, so a rebind only passes the call on to the
 * progress stub's binding, once that stub has been inflated.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.androidJalratix.R;
import com.online.commons.databinding.ErrorViewBinding;
import com.online.commons.databinding.LoadingViewBinding;

public class FragmentSavedNewsBindingImpl extends FragmentSavedNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // becomes pclItem.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.error, 2);
        sViewsWithIds.put(R.id.swipeLayout, 3);
        sViewsWithIds.put(R.id.feedRecyclerView, 4);
        sViewsWithIds.put(R.id.view_stub_progress, 5);
        sViewsWithIds.put(R.id.empty, 6);
        sViewsWithIds.put(R.id.bulb, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.desc, 9);
        sViewsWithIds.put(R.id.errorFrame, 10);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the one bit in use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSavedNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root at slot 0 plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSavedNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the numbers in sViewsWithIds. For example, R.id.bulb was put at 7, so
        // bindings[7] becomes bulb. The included error and loader views are wrapped in their own
        // bindings only when found; otherwise the field is null.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[2] != null ? ErrorViewBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , bindings[1] != null ? LoadingViewBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        this.pclItem.setTag(null);
        // Must follow super(), which assigned viewStubProgress; links the stub to this binding so
        // that executeBindings can run the stub's binding once it is inflated.
        this.viewStubProgress.setContainingBinding(this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts any id and stores nothing, since the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the work runs, so an invalidation that arrives during
            // binding leaves a fresh pending flag.
            mDirtyFlags = 0;
        }
        // the stub may not have been inflated yet
        if (viewStubProgress.getBinding() != null) {
            executeBindingsOn(viewStubProgress.getBinding());
        }
    }
}

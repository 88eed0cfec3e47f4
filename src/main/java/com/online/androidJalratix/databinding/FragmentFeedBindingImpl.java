/*
 * Binds the feed screen's views to a FeedViewModel through the data-binding base class. The public
 * constructor has mapBindings walk the root into a seven-slot array. The private constructor casts
 * each slot into the parent's fields, wraps the three ViewStubs in proxies, then calls
 * invalidateAll to mark the binding dirty and request a rebind. executeBindings later clears the
 * flags and pushes pending work only into stub layouts that have already been inflated. The view
 * model is stored, but no view reads it in this class.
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

public class FragmentFeedBindingImpl extends FragmentFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // the constructor reads them as the swipe layout and the constraint layout, whose tags it
        // clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.feedRecyclerView, 3);
        sViewsWithIds.put(R.id.error_stub, 4);
        sViewsWithIds.put(R.id.empty_stub, 5);
        sViewsWithIds.put(R.id.view_progress, 6);
    }

    public FragmentFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one slot for each index 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[4])
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            // the loader is only bound when its view was found
            , bindings[2] != null ? LoadingViewBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[6])
            );
        // Each stub proxy needs its containing binding so that a layout inflated from it later can
        // be re-bound through this object.
        this.emptyStub.setContainingBinding(this);
        this.errorStub.setContainingBinding(this);
        // Clearing the tags removes the markers used to locate these views during mapBindings,
        // which leaves the views' tags free for other use.
        this.pclItem.setTag(null);
        this.swipeLayout.setTag(null);
        this.viewProgress.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings runs even though no variable
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts. Any other id leaves the binding
        // unchanged and returns false, which tells the caller the variable was ignored.
        if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.main.feedlisting.FeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.androidJalratix.ui.main.feedlisting.FeedViewModel ViewModel) {
        // Only stores the view model. No flag is set and no rebind is requested, so no view
        // updates because of this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the stub work. An invalidateAll that
            // arrives during the calls below therefore leaves a fresh dirty mark instead of being
            // wiped out.
            mDirtyFlags = 0;
        }
        // A stub that has not been inflated has no binding and is skipped; an inflated stub gets
        // its pending bindings run right away.
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
        if (errorStub.getBinding() != null) {
            executeBindingsOn(errorStub.getBinding());
        }
        if (viewProgress.getBinding() != null) {
            executeBindingsOn(viewProgress.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

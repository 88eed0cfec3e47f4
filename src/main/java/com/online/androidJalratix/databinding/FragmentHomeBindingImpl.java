/*
 * Binds the home screen's views to a HomeViewModel through the data-binding base class. The public
 * constructor walks the root into an eleven-slot array. The private constructor casts slots 1 to
 * 10 into the parent's fields, keeps slot 0, the root linear layout, in its own field, and links
 * the error and progress stub proxies back to this binding. invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings clears the flags and runs bindings only inside stubs
 * already inflated. The view model is stored, but no view reads it in this class.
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

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids map to slots 1 to 10; slot 0 is left for the root view, which the constructor
        // reads from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pclItem, 1);
        sViewsWithIds.put(R.id.marqueecontainer, 2);
        sViewsWithIds.put(R.id.marqueeText, 3);
        sViewsWithIds.put(R.id.trendingScrollableHost, 4);
        sViewsWithIds.put(R.id.trendingTopicsRecyclerView, 5);
        sViewsWithIds.put(R.id.subscribeAdContainer, 6);
        sViewsWithIds.put(R.id.swipeLayout, 7);
        sViewsWithIds.put(R.id.homeRecyclerView, 8);
        sViewsWithIds.put(R.id.error_stub, 9);
        sViewsWithIds.put(R.id.view_progress, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor's order does not follow slot order. Slot 9, the error stub, is
        // passed first and slot 10, the progress stub, is passed last.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[9])
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.online.androidJalratix.ui.customview.FocusTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.online.androidJalratix.ui.customview.NestedScrollableHost) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[10])
            );
        // Linking each stub to this binding lets a layout inflated from it be re-bound through
        // executeBindings.
        this.errorStub.setContainingBinding(this);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views are located by id through sViewsWithIds.
        this.mboundView0.setTag(null);
        this.viewProgress.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the only variable id accepted; any other id returns false without touching the
        // binding.
        if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.main.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.androidJalratix.ui.main.home.HomeViewModel ViewModel) {
        // The value is stored without setting a dirty flag, so setting it does not by itself lead
        // to executeBindings.
        this.mViewModel = ViewModel;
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
        // This layout has no empty stub, so only the error and progress stubs are checked, each
        // only once inflated.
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

/*
 * Builds a binding with no variables for a layout that holds a button, an image, a
 * ConstraintLayout container, five text views and a divider view. The constructor finds the views
 * once by id, casts them and passes them to the superclass. Then invalidateAll marks the binding
 * dirty and asks for a rebind. The only state after construction is the dirty flag, which is read
 * and written under the object's lock. setVariable recognizes no id.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

/**
 * Data-binding implementation of fragment_subscription_intro_image: each view is found by its id; the variables are kept for the
 * adapters and screens that read them.
 */
public class FragmentSubscriptionIntroImageBindingImpl extends FragmentSubscriptionIntroImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, every view is located by its id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 9 follow the root, which sits at index 0 and has no id entry.
        sViewsWithIds.put(R.id.btnSubscribe3, 1);
        sViewsWithIds.put(R.id.ivThumb, 2);
        sViewsWithIds.put(R.id.llItem, 3);
        sViewsWithIds.put(R.id.tvCreateAccount, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.tvIfDontHaveAccount, 6);
        sViewsWithIds.put(R.id.tvKeepReading, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.vDivider, 9);
    }

    public FragmentSubscriptionIntroImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array: the root plus the nine mapped ids. It has to
        // grow with every id added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionIntroImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 is not passed on. Each cast must match the type the layout declares
        // for that id.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.online.commons.customView.FixedFontTextView) bindings[4]
            , (com.online.commons.customView.FixedFontTextView) bindings[5]
            , (com.online.commons.customView.FixedFontTextView) bindings[6]
            , (com.online.commons.customView.FixedFontTextView) bindings[7]
            , (com.online.commons.customView.FixedFontTextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Stores this binding on the root view, so a later bind call on that view returns the same
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty because nothing is tracked per variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is recognized, so every call returns false and nothing is stored.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view is fed from data.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer runs after the superclass constructor returns and before the
     * constructor body. So this -1 holds only until invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = -1L;
}

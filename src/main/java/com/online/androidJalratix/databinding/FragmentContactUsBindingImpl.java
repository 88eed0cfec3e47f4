/*
 * Concrete binding for the contact-us layout. Its static block maps each view id to a slot in a
 * fifteen-entry view array, and the constructor fills the parent's fields from that array. A
 * single dirty flag keeps the library's rebind cycle working even though executeBindings assigns
 * nothing to any view. Construction marks the binding dirty and requests a rebind; executeBindings
 * later just clears the flag, so hasPendingBindings is true only between those two steps.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.androidJalratix.R;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

    /**
     * Null, meaning no included layouts are bound through this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is left for the
        // root ConstraintLayout, so the ids take slots 1 through 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_contact, 1);
        sViewsWithIds.put(R.id.view_seperator, 2);
        sViewsWithIds.put(R.id.ivCall, 3);
        sViewsWithIds.put(R.id.tvContactNumber, 4);
        sViewsWithIds.put(R.id.tv_subscription_number, 5);
        sViewsWithIds.put(R.id.tv_app_support, 6);
        sViewsWithIds.put(R.id.tv_editorials, 7);
        sViewsWithIds.put(R.id.ivMail, 8);
        sViewsWithIds.put(R.id.txtMail, 9);
        sViewsWithIds.put(R.id.tv_email_subscriptions, 10);
        sViewsWithIds.put(R.id.tv_general_email_address, 11);
        sViewsWithIds.put(R.id.ivAddress, 12);
        sViewsWithIds.put(R.id.txtAddress, 13);
        sViewsWithIds.put(R.id.tvAddress, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 15 entries. That count must be the
        // highest slot in sViewsWithIds plus one, or slot 14 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the static map. For example, R.id.ivAddress was put at 12, so
        // bindings[12] becomes ivAddress, the first view parameter. The leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[14]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[6]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[4]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[7]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[10]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[11]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[5]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[13]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[9]
            , (android.view.View) bindings[2]
            );
        // Slot 0 always holds the root view found by mapBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the library used to locate the root during mapping, so it is not left on
        // the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the library can return it for that view later
        // instead of binding again.
        setRootTag(root);
        // Forces one pass of executeBindings after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists in the flag mapping below, so this marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use when
        // writing them.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field was registered and so no change can require a
        // rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, since there are no expressions to
            // assign to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Fills the description and title text views of the English ad item from an Advt, on the rebind
 * cycle of ViewDataBinding. setAd and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of the flags, clears them, reads both strings when
 * either bit is present and passes them to BindingAdapters.text. The image, inner layout and view1
 * views are held for callers and never updated here.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemNativeAdEnglishBindingImpl extends ItemNativeAdEnglishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views looked up by id occupy slots 3 to 5. The root and the two bound text views take
        // slots 0 to 2 of the array of six.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.inner_layout, 4);
        sViewsWithIds.put(R.id.img, 5);
    }

    public ItemNativeAdEnglishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNativeAdEnglishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout's view types at each slot. Passing 0 local fields leaves
        // onFieldChange with nothing to watch.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[2]
                , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.outerLayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Calling invalidateAll last schedules a first bind, so the text views are filled even if
        // setAd is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags instead of adding to them. Either bit passes the 0x3 mask
            // in executeBindings, so the effect is the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means work is pending, and there are no included bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable, matching the id sent by notifyPropertyChanged in setAd. Other
        // ids return false, and a wrong type throws ClassCastException.
        if (1 == variableId) {
            setAd((com.online.commons.data.model.advts.Advt) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAd(@Nullable com.online.commons.data.model.advts.Advt Ad) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mAd = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together, so a setAd that runs during binding marks a
            // new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adDescription = null;
        java.lang.String adTitle = null;
        com.online.commons.data.model.advts.Advt ad = mAd;

        // For example, the flags 0x3, after both invalidateAll and setAd, give 0x3 & 0x3 = 3, and
        // one pass covers both.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ad != null) {
                    // read ad.description
                    adDescription = ad.getDescription();
                    // read ad.title
                    adTitle = ad.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.online.androidJalratix.utils.BindingAdapters.text(this.tvDescription, adDescription);
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvTitle, adTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ad
        flag 1 (0x2L): null
    flag mapping end*/
}

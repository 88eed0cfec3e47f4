/*
 * Fills the two text views of the English grid ad item from an Advt, using the rebind cycle of
 * ViewDataBinding. setAd sets bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings copies and clears the flags under a lock, reads getTitle and getDescription when
 * either bit is present, and hands one string to each text view through BindingAdapters.text. The
 * image and the inner layout are only held as references.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemNativeAdEnglishGridBindingImpl extends ItemNativeAdEnglishGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the inner layout and the image are looked up by id, at slots 3 and 4 of the
        // five-slot array. The root and the two text views fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inner_layout, 3);
        sViewsWithIds.put(R.id.img, 4);
    }

    public ItemNativeAdEnglishGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNativeAdEnglishGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the view types at each slot in the layout. Passing 0 local fields means
        // nothing observable is registered.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[2]
                , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
        );
        this.outerLayout.setTag(null);
        this.title.setTag(null);
        this.tvSlugName.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last schedules the first bind, so the text views are set even
        // without an ad.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending 0x1 bit. That is harmless, since
            // executeBindings handles both bits through the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag word is the only sign of pending work here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the single accepted variable, the same id setAd notifies. Other ids return
        // false, and a non-Advt value throws ClassCastException.
        if (1 == variableId) {
            setAd((com.online.commons.data.model.advts.Advt) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAd(@Nullable com.online.commons.data.model.advts.Advt Ad) {
        this.mAd = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags atomically means a concurrent setAd raises a new bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adTitle = null;
        java.lang.String adDescription = null;
        com.online.commons.data.model.advts.Advt ad = mAd;

        // For example, after setAd the flags are 0x1 and 0x1 & 0x3 = 1, so both getters run. After
        // invalidateAll, 0x2 & 0x3 = 2 takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null ad leaves both strings null, and null is still passed to both views.
                if (ad != null) {
                    // read ad.title
                    adTitle = ad.getTitle();
                    // read ad.description
                    adDescription = ad.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.online.androidJalratix.utils.BindingAdapters.text(this.title, adDescription);
            com.online.androidJalratix.utils.BindingAdapters.text(this.tvSlugName, adTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ad
        flag 1 (0x2L): null
    flag mapping end*/
}

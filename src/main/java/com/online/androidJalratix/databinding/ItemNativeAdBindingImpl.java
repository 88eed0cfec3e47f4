/*
 * Binds an advertisement item layout to an Advt model by filling a description view and a title
 * view from the ad's getDescription and getTitle. setAd stores the ad, sets bit 0x1 in mDirtyFlags
 * and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings later reads and clears
 * those flags under the same lock, and if either bit was set it writes both strings. The image,
 * the inner layout and view1 are only looked up, never written.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemNativeAdBindingImpl extends ItemNativeAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id go to slots 3, 4 and 5 of the six-slot bindings array. The
        // root and the two text views fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.inner_layout, 4);
        sViewsWithIds.put(R.id.img, 5);
    }

    public ItemNativeAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or a ClassCastException
        // is thrown. The 0 means no observable fields are tracked.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value instead of ORing it, so a pending 0x1 bit is dropped. That
            // does no harm, because executeBindings treats 0x1 and 0x2 the same through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the same id setAd reports to notifyPropertyChanged, is accepted. Any other id
        // returns false and changes nothing, and a value that is not an Advt throws
        // ClassCastException.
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
            // Reading and clearing the flags in one synchronized block means a setAd that arrives
            // during the bind sets a new bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adDescription = null;
        java.lang.String adTitle = null;
        com.online.commons.data.model.advts.Advt ad = mAd;

        // For example, after setAd the flags are 0x1 and 0x1 & 0x3 = 1, so the strings are read.
        // After invalidateAll, 0x2 & 0x3 = 2 takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ad both strings stay null and are still passed to the views below.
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

/*
 * Fills the textTag and title views of the grid ad item from an Advt, on the rebind cycle of
 * ViewDataBinding. setAd and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the flags under a lock, and when either bit is present it reads
 * getTitle and getDescription and passes one string to each view through BindingAdapters.text. The
 * image and the inner layout are kept as references only.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ItemNativeAdGridBindingImpl extends ItemNativeAdGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 of the five-slot array come from the id lookup. The root, textTag and
        // title fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inner_layout, 3);
        sViewsWithIds.put(R.id.img, 4);
    }

    public ItemNativeAdGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNativeAdGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. The 0 local field count leaves nothing
        // for onFieldChange to observe.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
                , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[2]
        );
        this.outerLayout.setTag(null);
        this.textTag.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last schedules a first bind, so both text views are set even if no
        // ad ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flag word. Because 0x1 and 0x2 both pass the 0x3 mask, losing a
            // pending 0x1 bit makes no difference.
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
        // Only id 1, the id setAd notifies, is handled. Anything else returns false, and a wrong
        // type throws ClassCastException.
        if (1 == variableId) {
            setAd((com.online.commons.data.model.advts.Advt) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAd(@Nullable com.online.commons.data.model.advts.Advt Ad) {
        // The ad reference is stored outside the synchronized block, and only the flag change is
        // locked.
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
            // The copy and the reset share one lock, so a setAd that runs during the bind sets a
            // new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adDescription = null;
        java.lang.String adTitle = null;
        com.online.commons.data.model.advts.Advt ad = mAd;

        // For example, flags of 0x2 after construction give 0x2 & 0x3 = 2, so the getters run, or
        // are skipped when mAd is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ad both strings stay null and still reach both views.
                if (ad != null) {
                    // read ad.description
                    adDescription = ad.getDescription();
                    // read ad.title
                    adTitle = ad.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.online.androidJalratix.utils.BindingAdapters.text(this.textTag, adTitle);
            com.online.androidJalratix.utils.BindingAdapters.text(this.title, adDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ad
        flag 1 (0x2L): null
    flag mapping end*/
}

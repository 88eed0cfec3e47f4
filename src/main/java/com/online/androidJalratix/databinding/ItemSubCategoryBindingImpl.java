/*
 * Shows a Channel's title in a text view inside a row layout, and tracks pending work in a bitmask
 * guarded by this object's lock. Setting the channel, or invalidating everything, sets a bit and
 * requests a rebind. executeBindings later takes and clears the mask in one step, then passes the
 * title through a binding adapter. The two views are picked out of the root during construction,
 * so they are held in fields before any binding pass runs.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.data.models.channel.Channel;

public class ItemSubCategoryBindingImpl extends ItemSubCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag: 0x1 channel changed, 0x2 invalidate all
    private  long mDirtyFlags = -1L;
    public ItemSubCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of two matches the bound views: slot 0 is the root row layout and slot 1 is
        // the title text view, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSubCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
            );
        this.rlItem.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; the 0x3 mask in
                // executeBindings covers both bits, so the title is still refreshed.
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
        // Variable ID 3 is the only one accepted; any other ID leaves the binding untouched and
        // returns false.
        if (3 == variableId) {
            setChannel((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // ORing in 0x1 keeps a pending invalidate-all bit, so both requests are handled in the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change ever needs handling
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a setChannel that lands during
            // this pass sets a fresh bit and asks for another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelTitle = null;
        com.online.androidJalratix.data.models.channel.Channel channel = mChannel;

        // Either bit triggers the refresh. For example, after setChannel on a clean binding the
        // mask is 0x1, and 0x1 & 0x3 = 0x1, so the title is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null channel leaves channelTitle null, and that null is still passed to the
                // adapter below.
                if (channel != null) {
                    // read channel.title
                    channelTitle = channel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.online.androidJalratix.utils.BindingAdapters.text(this.text1, channelTitle);
        }
    }
}

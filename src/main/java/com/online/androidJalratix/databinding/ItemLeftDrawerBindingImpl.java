/*
 * Concrete binding that renders a Channel into the left-drawer row: the channel's title becomes
 * tvName's text, and ivForward is shown only when the channel's sub list has at least one entry.
 * The constructor has mapBindings fill a 13-slot array, hands the slots to the parent in the
 * parent's parameter order, and queues a first pass. mDirtyFlags uses bit 0x1 for a new channel
 * and 0x2 for invalidate-all. setChannel and invalidateAll set bits under the instance lock and
 * request a rebind, and executeBindings takes and clears the flags under that lock before writing
 * the two views.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.online.androidJalratix.R;

public class ItemLeftDrawerBindingImpl extends ItemLeftDrawerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 12 are found by id; slots 0 to 2 (root, tvName, ivForward) have no entry here
        // but are still filled by mapBindings.
        sViewsWithIds.put(R.id.clItem, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.textViewWithBadge, 5);
        sViewsWithIds.put(R.id.newp, 6);
        sViewsWithIds.put(R.id.vBorder, 7);
        sViewsWithIds.put(R.id.clAd, 8);
        sViewsWithIds.put(R.id.ivAdIcon, 9);
        sViewsWithIds.put(R.id.tvAdName, 10);
        sViewsWithIds.put(R.id.ivAdImage, 11);
        sViewsWithIds.put(R.id.vAdBorder, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLeftDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemLeftDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: clAd, the first
        // parameter, comes from slot 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[10]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            );
        this.ivForward.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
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
        // 3 is the binding id of the "channel" variable
        if (3 == variableId) {
            // A null value is accepted and hides ivForward on the next pass; a value of another
            // type throws ClassCastException.
            setChannel((com.online.androidJalratix.data.models.channel.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannel(@Nullable com.online.androidJalratix.data.models.channel.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding hear of the change at once, while the view update waits for the
        // scheduled executeBindings.
        notifyPropertyChanged(3);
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
            // Copying and then zeroing under the lock means a setChannel that arrives during this
            // pass sets a fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.online.androidJalratix.data.models.channel.Channel channel = mChannel;
        java.lang.String channelTitle = null;
        int channelSubSize = 0;
        java.util.List<com.online.androidJalratix.data.models.channel.Channel> channelSub = null;
        int channelSubNotEmptyViewVISIBLEViewGONE = 0;
        boolean channelSubNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (channel != null) {
                    // read channel.sub
                    channelSub = channel.getSub();
                    // read channel.title
                    channelTitle = channel.getTitle();
                }

                // A null channel or a null sub list leaves the size at 0.
                if (channelSub != null) {
                    // read channel.sub.size()
                    channelSubSize = channelSub.size();
                }
                // Example: a sub list with 2 entries gives size 2, true and View.VISIBLE; a null
                // or empty list gives View.GONE.
                channelSubNotEmpty = channelSubSize > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(channelSubNotEmpty) {
                        // Bits 0x8 and 0x4 mark only the local copy and are not read again in this
                        // pass.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                channelSubNotEmptyViewVISIBLEViewGONE = ((channelSubNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivForward.setVisibility(channelSubNotEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, channelTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a Channel to the customize-channel row by writing its title into tvChannel; the checkbox
 * is only exposed. mapBindings fills a three-slot array, which the constructor reorders into the
 * superclass's checkbox, item and text parameters. setChannel sets bit 0x1 of mDirtyFlags and
 * invalidateAll sets bit 0x2. executeBindings takes and clears both under the object's lock, then
 * sets the text when either bit was set.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.online.androidJalratix.R;
import com.online.androidJalratix.data.models.channel.Channel;

public class ItemCustomizeChannelBindingImpl extends ItemCustomizeChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox is located by its ID into slot 2, while slots 0 and 1 hold the root and the
        // text view.
        sViewsWithIds.put(R.id.cbChannel, 2);
    }

    public ItemCustomizeChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCustomizeChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[2] goes first as cbChannel, and
        // bindings[0] goes as clItem.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
            );
        this.clItem.setTag(null);
        // cbChannel, the view located by its ID, does not have its tag cleared here.
        this.tvChannel.setTag(null);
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
        // Accepts only the id that setChannel also passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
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
            // The bit is ORed in so that a pending full-rebind bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelTitle = null;
        com.online.androidJalratix.data.models.channel.Channel channel = mChannel;

        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the title is set, or cleared if no channel has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {
                if (channel != null) {
                    // read channel.title
                    channelTitle = channel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvChannel, channelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}

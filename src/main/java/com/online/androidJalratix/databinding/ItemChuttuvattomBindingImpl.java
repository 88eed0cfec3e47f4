/*
 * Binds a Channel to a card item by writing its title into gridText; the root card and the ivCover
 * image are only exposed, not bound. mapBindings locates the views once, and the constructor then
 * calls invalidateAll to schedule a first pass. setSection sets bit 0x1 of mDirtyFlags and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the object's lock
 * before it writes the title.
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

public class ItemChuttuvattomBindingImpl extends ItemChuttuvattomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 2);
    }

    public ItemChuttuvattomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: slot 0 holds the root card, slot 1 the title view,
        // and slot 2 the image found by its ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChuttuvattomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.online.androidJalratix.ui.customview.CustomTextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        this.cvItem.setTag(null);
        this.gridText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x2 on its own already passes
                // the 0x3 mask tested in executeBindings, so every binding runs.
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
        if (5 == variableId) {
            setSection((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable Channel Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given a local field count of
        // 0. A change inside a Channel therefore never triggers a rebind; only a new setSection
        // call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock. A setSection racing with
            // this pass then sets a fresh bit and requests another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String sectionTitle = null;
        com.online.androidJalratix.data.models.channel.Channel section = mSection;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null section leaves sectionTitle null, which blanks the text. For example,
                // setSection(null) leaves flags at 0x1, 0x1 & 0x3 is nonzero, so setText runs with
                // null.
                if (section != null) {
                    sectionTitle = section.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.gridText, sectionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
    flag mapping end*/
}

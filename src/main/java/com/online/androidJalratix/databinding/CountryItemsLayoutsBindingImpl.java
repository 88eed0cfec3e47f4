/*
 * Implements the country row binding: setItem stores a CampCountryCodes, sets a dirty bit and
 * requests a rebind, and executeBindings later reads the item's name, code and dial code into the
 * two text views. A single long, mDirtyFlags, guarded by synchronizing on this, carries the
 * pending work between them. Bit 0x1 means the item changed, and bit 0x2 means a full refresh was
 * asked for. The root and its two text views come from mapBindings slots 0 to 2, with no id table.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.online.androidJalratix.ui.main.CampCountryCodes;

public class CountryItemsLayoutsBindingImpl extends CountryItemsLayoutsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three views are found by their binding tags, not by id.
        sViewsWithIds = null;
    }

    public CountryItemsLayoutsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, tvCountry and tvCountryCode, in the order the constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CountryItemsLayoutsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // These clear the marker tags that mapBindings used to locate the views.
        this.clCountrys.setTag(null);
        this.tvCountry.setTag(null);
        this.tvCountryCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the refresh bit. Because executeBindings tests 0x3L, this bit alone is
                // enough to rewrite both texts.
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
        // 4 is the generated id of the "item" variable
        if (4 == variableId) {
            setItem((CampCountryCodes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CampCountryCodes Item) {
        // The field is written before the flag is set, so the pass that follows reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            // OR rather than assignment, so a pending 0x2 refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 4, the same id that setVariable maps to the item.
        notifyPropertyChanged(4);
        // The rebind is deferred to executeBindings rather than updating the views here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setItem call that lands while the
            // views are being set gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameItemCodeItemDial_codeJavaLangStringItemCodeJavaLangString = null;
        java.lang.String itemNameItemCodeItemDial_codeJavaLangStringItemCodeJavaLangStringItemDial_code = null;
        CampCountryCodes item = mItem;
        java.lang.String itemDial_code = null;
        java.lang.String javaLangStringItemCode = null;
        java.lang.String itemName = null;
        java.lang.String itemCode = null;

        // This runs when either the item bit or the refresh bit is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three strings stay null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.dial_code
                    itemDial_code = item.getDial_code();
                    // read item.code
                    itemCode = item.getCode();
                }


                // read item.name + (
                itemNameItemCodeItemDial_codeJavaLangStringItemCodeJavaLangString = (itemName) + (" (");
                // read (item.name + () + item.code
                javaLangStringItemCode = (itemNameItemCodeItemDial_codeJavaLangStringItemCodeJavaLangString) + (itemCode);
                // read ((item.name + () + item.code) + )
                itemNameItemCodeItemDial_codeJavaLangStringItemCodeJavaLangStringItemDial_code = (javaLangStringItemCode) + (")");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvCountry shows the name with the code in brackets, and tvCountryCode shows the dial
            // code alone, which is null when there is no item.
            TextViewBindingAdapter.setText(this.tvCountry, itemNameItemCodeItemDial_codeJavaLangStringItemCodeJavaLangStringItemDial_code);
            TextViewBindingAdapter.setText(this.tvCountryCode, itemDial_code);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes made inside a CampCountryCodes object are not observed. They appear only after
        // setItem or invalidateAll.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

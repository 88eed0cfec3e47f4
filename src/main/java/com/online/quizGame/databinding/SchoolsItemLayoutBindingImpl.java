/*
 * Concrete binding for a school row. The root sits in slot 0 of a two-slot array and
 * tv_school_name in slot 1, and the constructor casts these into clSchool and tvSchoolName.
 * setVariable accepts only the item variable id and forwards the value to setItem, which stores it
 * in mItem. executeBindings resets the dirty flag without writing to any view.
 */
package com.online.quizGame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.quizGame.BR;
import com.online.quizGame.R;

public class SchoolsItemLayoutBindingImpl extends SchoolsItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_school_name, 1);
    }

    public SchoolsItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout at 0 and tv_school_name at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SchoolsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is also the clSchool field here, so its tag is cleared through that field
        // before setRootTag records this binding.
        this.clSchool.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2; hasPendingBindings reports true until executeBindings sets the
                // flags back to 0.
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
        // Any other id returns false. A value of another type passed with the item id throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.online.quizGame.data.model.school.SchoolNames) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable com.online.quizGame.data.model.school.SchoolNames Item) {
        // Stores the item in the field that getItem reads.
        this.mItem = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the superclass constructor and before the constructor body,
     * whose invalidateAll then sets the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

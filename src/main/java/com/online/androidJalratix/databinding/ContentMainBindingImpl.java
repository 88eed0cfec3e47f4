/*
 * Concrete binding for content_main: it resolves every view of the layout once, in its
 * constructor, and passes the views to the ContentMainBinding constructor. The static
 * sViewsWithIds table maps view ids to slots in the array that mapBindings fills, and the
 * constructor casts each slot to the type of its field. The layout has no variables, so the
 * dirty-flag cycle only records that a first bind is pending and clears that again in
 * executeBindings.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.NestedScrollableHost;
import com.online.androidJalratix.utils.view.FabQuickRead;
import com.online.androidJalratix.utils.view.MovableFloatingActionButton;

public class ContentMainBindingImpl extends ContentMainBinding {

    /**
     * Null because no included layout is mapped here; the toolbar is taken from slot 2 and bound
     * by hand instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids go to slots 2 to 10. Slots 0 and 1 hold the root ConstraintLayout and a
        // LinearLayout, which have no entry here and are reached by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.scrollable_host, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.ad_view_container, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.fabMoving, 8);
        sViewsWithIds.put(R.id.fabQuickRead, 9);
        sViewsWithIds.put(R.id.view1, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ContentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one slot per index 0 to 10. Using a higher index in the table
        // without raising this count would overrun the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the slot its id was given in sViewsWithIds; a mismatch fails here with
     * ClassCastException.
     */
    private ContentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (MovableFloatingActionButton) bindings[8]
            , (FabQuickRead) bindings[9]
            , (RelativeLayout) bindings[3]
            , (ViewPager2) bindings[5]
            , (ProgressBar) bindings[7]
            , (NestedScrollableHost) bindings[4]
            , (bindings[2] != null) ? ToolbarMainBinding.bind((View) bindings[2]) : null
            , (View) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, so it carries no leftover
        // tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping below. Assigning it replaces any earlier
                // bits rather than adding to them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to store, so any id is accepted, the value is ignored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

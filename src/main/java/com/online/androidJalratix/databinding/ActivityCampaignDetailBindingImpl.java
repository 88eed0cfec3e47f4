/*
 * Concrete binding for activity_campaign_detail that locates its views and tracks whether a rebind
 * is pending. A static table maps each view id to a slot. The constructor has mapBindings fill a
 * 33-slot array from the root view, passes the slots to the abstract parent in its parameter order
 * and keeps slot 0 as the root ConstraintLayout. No variables or observed fields are handled, so
 * the binding work reduces to setting and clearing mDirtyFlags under the instance lock.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

public class ActivityCampaignDetailBindingImpl extends ActivityCampaignDetailBinding  {

    /**
     * No included layouts are mapped, so sIncludes stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view. The highest slot is 32, which is
        // why mapBindings is asked for 33 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_bar_loading, 2);
        sViewsWithIds.put(R.id.gl_start_vertical, 3);
        sViewsWithIds.put(R.id.gl_end_vertical, 4);
        sViewsWithIds.put(R.id.tv_label_contact, 5);
        sViewsWithIds.put(R.id.cl_icons, 6);
        sViewsWithIds.put(R.id.iv_mobile_campaign, 7);
        sViewsWithIds.put(R.id.gl_center, 8);
        sViewsWithIds.put(R.id.iv_location_campaign, 9);
        sViewsWithIds.put(R.id.tv_redeem_code, 10);
        sViewsWithIds.put(R.id.tl_campaign_code, 11);
        sViewsWithIds.put(R.id.et_campaign_code, 12);
        sViewsWithIds.put(R.id.tv_redeem_code_validation, 13);
        sViewsWithIds.put(R.id.tv_phone_num, 14);
        sViewsWithIds.put(R.id.tl_phone_num, 15);
        sViewsWithIds.put(R.id.ll_country_codes, 16);
        sViewsWithIds.put(R.id.tv_country_code, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.et_phone_num, 19);
        sViewsWithIds.put(R.id.tv_phone_num_validation, 20);
        sViewsWithIds.put(R.id.tv_location, 21);
        sViewsWithIds.put(R.id.tl_locations, 22);
        sViewsWithIds.put(R.id.et_locations, 23);
        sViewsWithIds.put(R.id.tv_loc_validation, 24);
        sViewsWithIds.put(R.id.btn_cancel, 25);
        sViewsWithIds.put(R.id.btn_continue, 26);
        sViewsWithIds.put(R.id.view_top, 27);
        sViewsWithIds.put(R.id.cl_disclaimer, 28);
        sViewsWithIds.put(R.id.iv_disclaimer, 29);
        sViewsWithIds.put(R.id.tv_disclaimer, 30);
        sViewsWithIds.put(R.id.view_line, 31);
        sViewsWithIds.put(R.id.iv_background, 32);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCampaignDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and stores each view it finds at the slot
        // recorded for its id; for example, the view with R.id.btn_cancel lands in bindings[25].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityCampaignDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count. Each cast takes the slot the static table gave that
        // view, in the parent's parameter order: btnCancel comes first from bindings[25], and
        // viewTop comes last from bindings[27].
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done, the root's tag is cleared; setRootTag then records this binding on
        // root so it can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 1 also replaces the all-bits initial value, so from here on only bit 0
                // marks pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether the all-bits start value or the 1 set
            // by invalidateAll; only executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, because with a local field count of 0 no observable field is
        // registered and no change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and reports it as set, without storing the value or touching
        // mDirtyFlags.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No view properties are set here; clearing the flags is the whole effect. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

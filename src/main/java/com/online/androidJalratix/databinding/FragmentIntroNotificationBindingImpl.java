/*
 * Keeps a notification-settings screen in step with an IntroNotificationViewModel through three
 * Boolean LiveData values: enableAlerts, enableAllCategories and isMalayalam. Setting the view
 * model, or a change to any of those values, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then copies and clears those bits under the lock and updates only the views
 * whose inputs were marked. enableAlerts both checks its switch and shows or hides the rest of the
 * settings, while isMalayalam drives two radio buttons that always take opposite states. Four
 * inverse listeners write user toggles back into the LiveData, and each write schedules the next
 * rebind.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

/**
 * Fills the view fields declared by FragmentIntroNotificationBinding from the inflated layout and
 * supplies the binding logic; the only mutable state is mViewModel and mDirtyFlags, and
 * mDirtyFlags is only touched inside synchronized(this).
 */
public class FragmentIntroNotificationBindingImpl extends FragmentIntroNotificationBinding  {

    /**
     * This layout includes no other binding layouts, so mapBindings only resolves views of this
     * layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 13, 14 and 15 of the bindings array are filled by view id, for views that have an
        // id but no binding expression; the other slots are found through the layout's binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvEnableAlerts, 13);
        sViewsWithIds.put(R.id.tvEnableAlerts, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks root and returns an array of 16 views, one for each index the private
     * constructor reads.
     */
    public FragmentIntroNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentIntroNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots and matches the LiveData registrations 0, 1 and
        // 2 used in executeBindings and onFieldChange; watching another value would need this
        // count raised.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (com.online.commons.customView.FixedFontTextView) bindings[14]
            , (com.online.commons.customView.FixedFontTextView) bindings[10]
            , (com.online.commons.customView.FixedFontTextView) bindings[6]
            , (com.online.commons.customView.FixedFontTextView) bindings[8]
            , (com.online.commons.customView.FixedFontTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.online.commons.customView.FixedFontTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tags on the bound views held the markers mapBindings used to find them; they are
        // cleared now that each view sits in a field, and setRootTag then ties this binding to
        // root.
        this.mboundView0.setTag(null);
        this.rbEnglish.setTag(null);
        this.rbMalayalam.setTag(null);
        this.rvCategories.setTag(null);
        this.svEnableAlerts.setTag(null);
        this.svEnableAllCategories.setTag(null);
        this.tvEnableAllCategories.setTag(null);
        this.tvEnglish.setTag(null);
        this.tvInterestCategories.setTag(null);
        this.tvInterestCategoriesDesc.setTag(null);
        this.tvMalayalam.setTag(null);
        this.tvSelectlanguage.setTag(null);
        this.vBorder.setTag(null);
        setRootTag(root);
        // The field initializer leaves mDirtyFlags all ones, but invalidateAll narrows it to the
        // single 0x10 bit before the first pass, so the first bind runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask that executeBindings tests, so the next pass re-reads
                // all three LiveData values and also attaches the checked-change listeners, which
                // no other bit does.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, including the 0x10 bit from invalidateAll when
        // no values have changed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.intro.IntroNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.online.androidJalratix.ui.intro.IntroNotificationViewModel ViewModel) {
        // The new model takes effect on the next executeBindings: bit 0x8 lies in the 0x19, 0x1a
        // and 0x1c masks, so all three LiveData slots are read again and registered against the
        // new model. A null model leaves all three unregistered and every value read as false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of the bindable viewModel property about the change before the rebind
        // runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each case maps
        // to one LiveData; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableAllCategories((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnableAlerts((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMalayalam((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableAllCategories(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableAllCategories, int fieldId) {
        // fieldId 0 is a change to the whole value, which is what a LiveData reports. Bit 0x1 lies
        // only in the 0x19 mask, so this change re-reads enableAllCategories and re-checks its
        // switch without touching any other view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableAlerts(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableAlerts, int fieldId) {
        // Bit 0x2 lies only in the 0x1a mask, so only the alerts switch and the visibility block
        // are updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMalayalam(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMalayalam, int fieldId) {
        // Bit 0x4 lies only in the 0x1c mask, so only the two language radio buttons are
        // re-checked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a change that lands while the
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.online.androidJalratix.ui.intro.IntroNotificationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableAllCategories = null;
        boolean viewModelEnableAllCategoriesGetValueBoolean = false;
        int viewModelEnableAlertsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableAlerts = null;
        boolean viewModelEnableAlertsGetValueBoolean = false;
        boolean viewModelIsMalayalamGetValue = false;
        boolean viewModelIsMalayalamGetValueBooleanViewModelIsMalayalamViewModelIsMalayalamGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMalayalam = null;

        // 0x1f covers every input bit; each mask below is a subset of it, so with no bit set
        // nothing is read or updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is enableAllCategories (0x1), viewModel (0x8) and full invalidate (0x10). For
            // example, setViewModel alone gives 0x8, and 0x8 & 0x19 = 0x8, so this branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableAllCategories
                        viewModelEnableAllCategories = viewModel.getEnableAllCategories();
                    }
                    // Registration runs even when the LiveData is null, so an observer left on an
                    // earlier instance is dropped; slot 0 is what case 0 of onFieldChange
                    // receives.
                    updateLiveDataRegistration(0, viewModelEnableAllCategories);


                    // safeUnbox turns a null Boolean into false, so an unset value shows the
                    // switch unchecked.
                    if (viewModelEnableAllCategories != null) {
                        // read viewModel.enableAllCategories.getValue()
                        viewModelEnableAllCategoriesGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableAllCategories.getValue());
                    }
            }
            // 0x1a is enableAlerts (0x2), viewModel (0x8) and full invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableAlerts
                        viewModelEnableAlerts = viewModel.getEnableAlerts();
                    }
                    updateLiveDataRegistration(1, viewModelEnableAlerts);


                    if (viewModelEnableAlerts != null) {
                        // read viewModel.enableAlerts.getValue()
                        viewModelEnableAlertsGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableAlerts.getValue());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEnableAlertsGetValueBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.enableAlerts.getValue() ? View.VISIBLE : View.GONE
                    viewModelEnableAlertsViewVISIBLEViewGONE = ((viewModelEnableAlertsGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is isMalayalam (0x4), viewModel (0x8) and full invalidate (0x10); the negated
            // value computed here feeds the English button.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMalayalam
                        viewModelIsMalayalam = viewModel.isMalayalam();
                    }
                    updateLiveDataRegistration(2, viewModelIsMalayalam);


                    if (viewModelIsMalayalam != null) {
                        // read viewModel.isMalayalam.getValue()
                        viewModelIsMalayalamGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMalayalam.getValue());
                    }


                    // read !viewModel.isMalayalam.getValue()
                    viewModelIsMalayalamGetValueBooleanViewModelIsMalayalamViewModelIsMalayalamGetValue = !viewModelIsMalayalamGetValue;
            }
        }
        // When enableAlerts is false, every view in this block except svEnableAlerts becomes GONE,
        // so the switch that turns alerts back on stays on screen; when it is true they become
        // VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rbEnglish.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            this.rbMalayalam.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            this.rvCategories.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.svEnableAlerts, viewModelEnableAlertsGetValueBoolean);
            this.svEnableAllCategories.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            this.tvEnableAllCategories.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            this.tvEnglish.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            this.tvInterestCategories.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            this.tvInterestCategoriesDesc.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            this.tvMalayalam.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            this.tvSelectlanguage.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
            this.vBorder.setVisibility(viewModelEnableAlertsViewVISIBLEViewGONE);
        }
        // The buttons take opposite states: isMalayalam true checks rbMalayalam and unchecks
        // rbEnglish, and a null value unboxes to false, which leaves rbEnglish checked.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbEnglish, viewModelIsMalayalamGetValueBooleanViewModelIsMalayalamViewModelIsMalayalamGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbMalayalam, viewModelIsMalayalamGetValue);
        }
        // Only a full invalidate sets 0x10, so the inverse listeners are attached once per
        // invalidateAll rather than on every value change; the null argument means no separate
        // OnCheckedChangeListener is chained alongside them.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbEnglish, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbEnglishandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbMalayalam, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbMalayalamandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.svEnableAlerts, (android.widget.CompoundButton.OnCheckedChangeListener)null, svEnableAlertsandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.svEnableAllCategories, (android.widget.CompoundButton.OnCheckedChangeListener)null, svEnableAllCategoriesandroidCheckedAttrChanged);
        }
        // Uses 0x19 again, so the all-categories switch follows enableAllCategories whether or not
        // alerts are turned on.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.svEnableAllCategories, viewModelEnableAllCategoriesGetValueBoolean);
        }
    }
    // Inverse binding listeners
    private InverseBindingListener rbEnglishandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the English button's state back as the inverse of isMalayalam, so checking
        // English stores false. That write reaches onFieldChange on slot 2, and the rebind
        // unchecks rbMalayalam. With a null model or a null LiveData the toggle is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.isMalayalam.getValue()
            //         is viewModel.isMalayalam.setValue(!callbackArg_0)
            boolean callbackArg_0 = rbEnglish.isChecked();
            // localize variables for thread safety
            // viewModel
            com.online.androidJalratix.ui.intro.IntroNotificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isMalayalam
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMalayalam = null;
            // viewModel.isMalayalam != null
            boolean viewModelIsMalayalamJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsMalayalam = viewModel.isMalayalam();

                viewModelIsMalayalamJavaLangObjectNull = (viewModelIsMalayalam) != (null);
                if (viewModelIsMalayalamJavaLangObjectNull) {




                    // The negation mirrors the forward binding, where rbEnglish is checked with
                    // the negation of isMalayalam.
                    viewModelIsMalayalam.setValue(((!callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores rbMalayalam's checked state directly in isMalayalam; the rebind that follows sets
     * rbEnglish to the opposite state.
     */
    private InverseBindingListener rbMalayalamandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isMalayalam.getValue()
            //         is viewModel.isMalayalam.setValue(callbackArg_0)
            boolean callbackArg_0 = rbMalayalam.isChecked();
            // localize variables for thread safety
            // viewModel
            com.online.androidJalratix.ui.intro.IntroNotificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isMalayalam
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMalayalam = null;
            // viewModel.isMalayalam != null
            boolean viewModelIsMalayalamJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsMalayalam = viewModel.isMalayalam();

                viewModelIsMalayalamJavaLangObjectNull = (viewModelIsMalayalam) != (null);
                if (viewModelIsMalayalamJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, and here it runs from
                    // the button's checked-change callback.
                    viewModelIsMalayalam.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Turning the alerts switch off stores false in enableAlerts, and the rebind that follows
     * hides the dependent views through the 0x1a block.
     */
    private InverseBindingListener svEnableAlertsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableAlerts.getValue()
            //         is viewModel.enableAlerts.setValue(callbackArg_0)
            boolean callbackArg_0 = svEnableAlerts.isChecked();
            // localize variables for thread safety
            // viewModel
            com.online.androidJalratix.ui.intro.IntroNotificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.enableAlerts
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableAlerts = null;
            // viewModel.enableAlerts != null
            boolean viewModelEnableAlertsJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEnableAlerts = viewModel.getEnableAlerts();

                viewModelEnableAlertsJavaLangObjectNull = (viewModelEnableAlerts) != (null);
                if (viewModelEnableAlertsJavaLangObjectNull) {




                    viewModelEnableAlerts.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Stores the all-categories switch state in enableAllCategories; the resulting rebind only
     * re-checks svEnableAllCategories through the 0x19 block.
     */
    private InverseBindingListener svEnableAllCategoriesandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableAllCategories.getValue()
            //         is viewModel.enableAllCategories.setValue(callbackArg_0)
            boolean callbackArg_0 = svEnableAllCategories.isChecked();
            // localize variables for thread safety
            // viewModel
            com.online.androidJalratix.ui.intro.IntroNotificationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.enableAllCategories
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableAllCategories = null;
            // viewModel.enableAllCategories != null
            boolean viewModelEnableAllCategoriesJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEnableAllCategories = viewModel.getEnableAllCategories();

                viewModelEnableAllCategoriesJavaLangObjectNull = (viewModelEnableAllCategories) != (null);
                if (viewModelEnableAllCategoriesJavaLangObjectNull) {




                    // setChecked in executeBindings leaves a button alone when it is already in
                    // the target state, so this round trip does not fire the listener a second
                    // time.
                    viewModelEnableAllCategories.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableAllCategories
        flag 1 (0x2L): viewModel.enableAlerts
        flag 2 (0x4L): viewModel.isMalayalam
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.enableAlerts.getValue() ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): viewModel.enableAlerts.getValue() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}

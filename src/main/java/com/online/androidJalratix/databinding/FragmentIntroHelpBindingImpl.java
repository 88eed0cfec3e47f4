/*
 * Connects the intro help layout to IntroHelpViewModel in both directions. executeBindings reads
 * the model's enableQuickRead LiveData into the switch's checked state, and an inverse listener
 * writes user toggles back through setValue. The constructor builds two click callbacks with
 * source ids 1 and 2, and _internalCallbackOnClick routes them to onMinusClick and onPlusClick.
 * Pending work is kept as bits in mDirtyFlags under this object's lock: 0x1 for a LiveData change,
 * 0x2 for a new view model and 0x4 for the first full bind. executeBindings takes a snapshot of
 * the bits, clears them, and updates only what they call for.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.androidJalratix.R;

public class FragmentIntroHelpBindingImpl extends FragmentIntroHelpBinding implements com.online.androidJalratix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These 17 views have no expressions and get slots 4 to 20. Slots 1 to 3 go to langminus,
        // langplus and the switch, which carry expressions. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSetDefaultEdition, 4);
        sViewsWithIds.put(R.id.cvMalayalam, 5);
        sViewsWithIds.put(R.id.ivMalLogo, 6);
        sViewsWithIds.put(R.id.tvMalayalam, 7);
        sViewsWithIds.put(R.id.ivMalayalam, 8);
        sViewsWithIds.put(R.id.cvEnglish, 9);
        sViewsWithIds.put(R.id.ivEngLogo, 10);
        sViewsWithIds.put(R.id.tvEnglish, 11);
        sViewsWithIds.put(R.id.ivEnglish, 12);
        sViewsWithIds.put(R.id.fontsize, 13);
        sViewsWithIds.put(R.id.font_container, 14);
        sViewsWithIds.put(R.id.web, 15);
        sViewsWithIds.put(R.id.clTextSize, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.container_qr, 18);
        sViewsWithIds.put(R.id.tvEnableQuickRead, 19);
        sViewsWithIds.put(R.id.tvIquickreadDesc, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener svEnableQuickReadandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableQuickRead.get()
            //         is viewModel.enableQuickRead.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = svEnableQuickRead.isChecked();
            // localize variables for thread safety
            // viewModel
            com.online.androidJalratix.ui.intro.IntroHelpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.enableQuickRead != null
            boolean viewModelEnableQuickReadJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableQuickRead = viewModel.getEnableQuickRead();

                viewModelEnableQuickReadJavaLangObjectNull = (viewModelEnableQuickRead) != (null);
                if (viewModelEnableQuickReadJavaLangObjectNull) {




                    // setValue notifies this binding's registration at index 0, which sets flag
                    // 0x1 and triggers a rebind. CompoundButtonBindingAdapter.setChecked leaves
                    // the switch unchanged when it already matches, so the round trip ends there.
                    viewModelEnableQuickRead.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentIntroHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots: the root at index 0 plus 20 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentIntroHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the single observed LiveData, which is registered at
        // index 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.online.commons.customView.FixedFontTextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.online.commons.customView.FixedFontTextView) bindings[19]
            , (com.online.commons.customView.FixedFontTextView) bindings[11]
            , (com.online.commons.customView.FixedFontTextView) bindings[20]
            , (com.online.commons.customView.FixedFontTextView) bindings[7]
            , (com.online.commons.customView.FixedFontTextView) bindings[4]
            , (android.webkit.WebView) bindings[15]
            );
        this.langminus.setTag(null);
        this.langplus.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.svEnableQuickRead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.online.androidJalratix.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.online.androidJalratix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but the 0x7 tests in executeBindings include it. The first pass
                // therefore both attaches listeners and reads the switch value.
                mDirtyFlags = 0x4L;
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
        // 6 is the variable id for viewModel and is also the id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false to signal that this layout has no such
        // variable.
        if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.intro.IntroHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.androidJalratix.ui.intro.IntroHelpViewModel ViewModel) {
        // The field is written outside the lock. Only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass fetch enableQuickRead from the new model and move the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is where executeBindings registers enableQuickRead. No other index is
                // tracked, so every other index returns false.
                return onChangeViewModelEnableQuickRead((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableQuickRead(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableQuickRead, int fieldId) {
        // A LiveData update arrives with fieldId 0. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A change that arrives during the
            // pass then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnableQuickReadGet = false;
        com.online.androidJalratix.ui.intro.IntroHelpViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableQuickRead = null;
        java.lang.Boolean viewModelEnableQuickReadGetJavaLangObjectNull = null;

        // Any of the three bits means the checked state may be stale. For example, after
        // setViewModel, 0x2 & 0x7 = 0x2, so the LiveData is read again and registered again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableQuickRead
                    viewModelEnableQuickRead = viewModel.getEnableQuickRead();
                }
                // This is called even with null. A null drops the observer on the previous model's
                // LiveData, and a non-null value moves the observer at index 0 to the current one.
                updateLiveDataRegistration(0, viewModelEnableQuickRead);


                if (viewModelEnableQuickRead != null) {
                    // read viewModel.enableQuickRead.get()
                    viewModelEnableQuickReadGetJavaLangObjectNull = viewModelEnableQuickRead.getValue();
                }


                // read viewModel.enableQuickRead.get()
                viewModelEnableQuickReadGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableQuickReadGetJavaLangObjectNull);
        }
        // Only the pass after invalidateAll has 0x4 set. The listeners attached here stay in
        // place, so later passes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.langminus.setOnClickListener(mCallback7);
            this.langplus.setOnClickListener(mCallback8);
            // No OnCheckedChangeListener of its own is installed. Only the inverse listener is
            // attached, so toggles flow back into enableQuickRead.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.svEnableQuickRead, (android.widget.CompoundButton.OnCheckedChangeListener)null, svEnableQuickReadandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs on the same bits as the read above, so the switch always gets the value
            // computed in this pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.svEnableQuickRead, viewModelEnableQuickReadGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.online.androidJalratix.ui.intro.IntroHelpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives while mViewModel is null is dropped in both cases.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMinusClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPlusClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * This starts with every bit set, but the constructor's invalidateAll reduces it to 0x4 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableQuickRead
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

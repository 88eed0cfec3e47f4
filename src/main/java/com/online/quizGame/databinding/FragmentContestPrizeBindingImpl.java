/*
 * Keeps the small progress bar's visibility in step with the view model's progressVisibility
 * LiveData and leaves the other seven views as plain references. setViewModel, invalidateAll and a
 * LiveData change reported through onFieldChange each set one bit in mDirtyFlags. executeBindings
 * later takes and clears those bits under the object's lock, rereads the LiveData, observes it in
 * slot 0 and applies VISIBLE or GONE.
 */
package com.online.quizGame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.quizGame.BR;
import com.online.quizGame.R;

public class FragmentContestPrizeBindingImpl extends FragmentContestPrizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the array that mapBindings fills; slots 0 and 1, the root and the
     * progress bar, are not listed and are found through their binding tags, which are cleared
     * once found.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.giftImagePopup, 2);
        sViewsWithIds.put(R.id.giftIcon, 3);
        sViewsWithIds.put(R.id.codeLayout, 4);
        sViewsWithIds.put(R.id.titleCode, 5);
        sViewsWithIds.put(R.id.giftCode, 6);
        sViewsWithIds.put(R.id.ivCopyIcon, 7);
        sViewsWithIds.put(R.id.tvOk, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentContestPrizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight views passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentContestPrizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData slot 0 used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarSmall.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass sets the bar's visibility even before any
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since bit 0x4 alone already forces every binding to
                // run.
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
        // Only the viewModel variable is known here; any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.online.quizGame.ui.contestPrize.ContestPrizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.online.quizGame.ui.contestPrize.ContestPrizeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // Only a whole-object change (BR._all), which is how a new LiveData value is reported,
        // marks the binding dirty.
        if (fieldId == BR._all) {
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
            // Copying and clearing together under the lock means changes arriving during this pass
            // set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelProgressVisibilityGetValue = false;
        com.online.quizGame.ui.contestPrize.ContestPrizeViewModel viewModel = mViewModel;
        boolean viewModelProgressVisibilityViewModelProgressVisibilityGetValue = false;

        // Any of the bits 0x1, 0x2 or 0x4 leads to the same work, since each affects the one bound
        // expression.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Re-registering on each pass swaps in a new or null LiveData, so the LiveData of
                // a replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelProgressVisibility);


                // Example: with no view model, or a LiveData holding null, the value stays false
                // after safeUnbox and the bar gets GONE; a value of true gives VISIBLE.
                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                viewModelProgressVisibilityViewModelProgressVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressVisibilityViewModelProgressVisibilityGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressVisibilityViewVISIBLEViewGONE = ((viewModelProgressVisibilityViewModelProgressVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBarSmall.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
    // 0x1L: viewModel.progressVisibility, 0x2L: viewModel, 0x4L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

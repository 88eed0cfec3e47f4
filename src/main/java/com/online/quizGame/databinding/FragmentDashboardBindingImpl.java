/*
 * Drives the dashboard's progress indicator, contests-won card, "more" button, participations card
 * and error text from five LiveData values on DashboardViewModel. Setters and LiveData callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings snapshots those bits, reads only
 * the LiveData whose bits are set, re-registers observers in slots 0 to 4, and updates only the
 * views whose inputs changed. The error text's visibility depends on two LiveData values at once.
 * It is recomputed when either one changes, and it may have to read the second value even when
 * only the first was dirty.
 */
package com.online.quizGame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.online.quizGame.BR;
import com.online.quizGame.R;
import com.online.quizGame.ui.dashboard.DashboardViewModel;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two RecyclerViews are looked up by id (slots 6 and 7). Slots 0 to 5 are the
        // scroll-view root, progressBarInfo, cvWinnings, btnMoreContestWon, cvParticipations and
        // errorText, in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvContestWon, 6);
        sViewsWithIds.put(R.id.rvMyParticipation, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * numBindings 8 sizes the array for slots 0 to 7.
     */
    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, // numBindings
                8, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observable slots: 0 is contextWonMoreVisibility, 1 is
        // contextWonVisibility, 2 is myParticipationVisibility, 3 is progressVisibility and 4 is
        // errorText. The casts expect each slot to hold the stated view type.
        super(bindingComponent, root, 5
            , (TextView) bindings[3]
            , (CardView) bindings[4]
            , (CardView) bindings[2]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            );
        // Clears the lookup tags on the six bound views (slots 0 to 5) after they are captured.
        this.btnMoreContestWon.setTag(null);
        this.cvParticipations.setTag(null);
        this.cvWinnings.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and appears in every mask executeBindings tests
                // (0x61, 0x62, 0x64, 0x66, 0x68 and 0x70), so all five views are recomputed.
                // Assigning discards other pending bits, which this bit covers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id is ignored and reported with false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        // Bit 0x20 is in every mask, so a replaced model refreshes every view. With a null model
        // every LiveData reads as false or null: progress, both cards and the "more" button become
        // GONE, and the error text becomes VISIBLE with a null string.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets the bit for its slot (slot 0 sets 0x1, up to slot 4 setting 0x10), and
        // only for BR._all. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContextWonMoreVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelContextWonVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMyParticipationVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContextWonMoreVisibility(MutableLiveData<Boolean> ViewModelContextWonMoreVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContextWonVisibility(MutableLiveData<Boolean> ViewModelContextWonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyParticipationVisibility(MutableLiveData<Boolean> ViewModelMyParticipationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(MutableLiveData<Boolean> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * errorText is the only String slot. Its bit 0x10 feeds only the text, not the error view's
     * visibility.
     */
    private boolean onChangeViewModelErrorText(MutableLiveData<String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x10 mark changed LiveData in slot order, 0x20 a new model, and 0x40 a full
     * refresh. Each mask joins a view's inputs with 0x20 and 0x40. For example, 0x66 joins
     * contextWon (0x2) and myParticipation (0x4), the two inputs of the error text's visibility.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the view updates sets
        // fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelContextWonVisibilityBooleanTrueViewModelMyParticipationVisibility = false;
        int viewModelContextWonVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelErrorTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContextWonVisibility = null;
        int viewModelMyParticipationVisibilityViewVISIBLEViewGONE = 0;
        com.online.quizGame.ui.dashboard.DashboardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContextWonMoreVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMyParticipationVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorText = null;
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        int viewModelErrorTextVisibilityViewVISIBLEViewGONEViewModelContextWonVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        int viewModelContextWonMoreVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelContextWonMoreVisibilityGetValue2 = null;
        boolean safeUnboxViewModelContextWonMoreVisibilityGetValue = false;
        boolean safeUnboxViewModelContextWonVisibilityGetValue = false;
        java.lang.Boolean viewModelContextWonVisibilityGetValue2 = null;
        java.lang.Boolean viewModelProgressVisibilityGetValue2 = null;
        boolean safeUnboxViewModelProgressVisibilityGetValue = false;
        boolean safeUnboxViewModelMyParticipationVisibilityGetValue = false;
        java.lang.Boolean viewModelMyParticipationVisibilityGetValue2 = null;

        // 0x7f covers all seven pending bits. Bits from 0x80 upward are set only on the local copy
        // during this pass, to record which way a value went.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61: the "more" button depends only on slot 0.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contextWonMoreVisibility
                        viewModelContextWonMoreVisibility = viewModel.getContextWonMoreVisibility();
                    }
                    updateLiveDataRegistration(0, viewModelContextWonMoreVisibility);


                    if (viewModelContextWonMoreVisibility != null) {
                        // read viewModel.contextWonMoreVisibility.getValue()
                        viewModelContextWonMoreVisibilityGetValue2 = viewModelContextWonMoreVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.contextWonMoreVisibility.getValue())
                    safeUnboxViewModelContextWonMoreVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContextWonMoreVisibilityGetValue2);
                if((dirtyFlags & 0x61L) != 0) {
                    if(safeUnboxViewModelContextWonMoreVisibilityGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read safeUnbox(viewModel.contextWonMoreVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelContextWonMoreVisibilityViewVISIBLEViewGONE = (safeUnboxViewModelContextWonMoreVisibilityGetValue) ? View.VISIBLE : View.GONE;
            }
            // contextWon is read when the card's own inputs are dirty (0x62) or when the error
            // text's inputs are dirty (0x66). A change to myParticipation alone therefore still
            // reads it here.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contextWonVisibility
                        viewModelContextWonVisibility = viewModel.getContextWonVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelContextWonVisibility);


                    if (viewModelContextWonVisibility != null) {
                        // read viewModel.contextWonVisibility.getValue()
                        viewModelContextWonVisibilityGetValue2 = viewModelContextWonVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.contextWonVisibility.getValue())
                    safeUnboxViewModelContextWonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContextWonVisibilityGetValue2);
                if((dirtyFlags & 0x62L) != 0) {
                    if(safeUnboxViewModelContextWonVisibilityGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Bit 0x800 records that contextWon is false. The block after the LiveData reads
                // uses this bit to fetch myParticipation for the error-text rule.
                if((dirtyFlags & 0x66L) != 0) {
                    if(safeUnboxViewModelContextWonVisibilityGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // With dirty = 0x4 the outer 0x66 test passes, but 0x4 & 0x62 is 0, so cvWinnings
                // keeps its visibility and only the error text uses the value read above.
                if ((dirtyFlags & 0x62L) != 0) {

                    // read safeUnbox(viewModel.contextWonVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelContextWonVisibilityViewVISIBLEViewGONE = (safeUnboxViewModelContextWonVisibilityGetValue) ? View.VISIBLE : View.GONE;
                }
            }
            // 0x64: the participations card depends on slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myParticipationVisibility
                        viewModelMyParticipationVisibility = viewModel.getMyParticipationVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelMyParticipationVisibility);


                    if (viewModelMyParticipationVisibility != null) {
                        // read viewModel.myParticipationVisibility.getValue()
                        viewModelMyParticipationVisibilityGetValue2 = viewModelMyParticipationVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.myParticipationVisibility.getValue())
                    safeUnboxViewModelMyParticipationVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMyParticipationVisibilityGetValue2);
                if((dirtyFlags & 0x64L) != 0) {
                    if(safeUnboxViewModelMyParticipationVisibilityGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.myParticipationVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelMyParticipationVisibilityViewVISIBLEViewGONE = (safeUnboxViewModelMyParticipationVisibilityGetValue) ? View.VISIBLE : View.GONE;
            }
            // 0x68: the progress indicator depends on slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.getValue()
                        viewModelProgressVisibilityGetValue2 = viewModelProgressVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.progressVisibility.getValue())
                    safeUnboxViewModelProgressVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue2);
                if((dirtyFlags & 0x68L) != 0) {
                    if(safeUnboxViewModelProgressVisibilityGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelProgressVisibilityViewVISIBLEViewGONE = (safeUnboxViewModelProgressVisibilityGetValue) ? View.VISIBLE : View.GONE;
            }
            // 0x70 covers only the error string. Its visibility is handled separately under 0x66.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.getErrorText();
                    }
                    updateLiveDataRegistration(4, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.getValue()
                        viewModelErrorTextGetValue = viewModelErrorText.getValue();
                    }
            }
        }
        // contextWonVisibility is false: the error text also depends on myParticipationVisibility
        if ((dirtyFlags & 0x800L) != 0) {

                // Example: dirty = 0x2 and contextWon is now false. 0x2 & 0x64 is 0, so the block
                // above skipped myParticipation and its unboxed value is still the default false.
                // This read supplies the real value, so the error text stays GONE if
                // participations are visible. When contextWon is true the rule never needs
                // myParticipation, so 0x800 is not set.
                if (viewModel != null) {
                    // read viewModel.myParticipationVisibility
                    viewModelMyParticipationVisibility = viewModel.getMyParticipationVisibility();
                }
                // Re-registers slot 2 for the current model even when its own block was skipped in
                // this pass.
                updateLiveDataRegistration(2, viewModelMyParticipationVisibility);


                if (viewModelMyParticipationVisibility != null) {
                    // read viewModel.myParticipationVisibility.getValue()
                    viewModelMyParticipationVisibilityGetValue2 = viewModelMyParticipationVisibility.getValue();
                }


                // read safeUnbox(viewModel.myParticipationVisibility.getValue())
                safeUnboxViewModelMyParticipationVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMyParticipationVisibilityGetValue2);
            if((dirtyFlags & 0x64L) != 0) {
                if(safeUnboxViewModelMyParticipationVisibilityGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Example: contextWon false and myParticipation false give false, so the error text is
        // VISIBLE. contextWon false and myParticipation true give true, so it is GONE. contextWon
        // true gives true whatever myParticipation holds.
        if ((dirtyFlags & 0x66L) != 0) {

                // read safeUnbox(viewModel.contextWonVisibility.getValue()) ? true : safeUnbox(viewModel.myParticipationVisibility.getValue())
                viewModelContextWonVisibilityBooleanTrueViewModelMyParticipationVisibility = ((safeUnboxViewModelContextWonVisibilityGetValue) ? (true) : (safeUnboxViewModelMyParticipationVisibilityGetValue));
            if((dirtyFlags & 0x66L) != 0) {
                if(viewModelContextWonVisibilityBooleanTrueViewModelMyParticipationVisibility) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // the error text is shown only when neither list is visible
                viewModelErrorTextVisibilityViewVISIBLEViewGONEViewModelContextWonVisibilityViewVISIBLEViewGONE = (viewModelContextWonVisibilityBooleanTrueViewModelMyParticipationVisibility) ? View.GONE : View.VISIBLE;
        }
        // Each view is written only when a mask over its inputs is set, so unrelated views are
        // left alone.
        if ((dirtyFlags & 0x61L) != 0) {

            this.btnMoreContestWon.setVisibility(viewModelContextWonMoreVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.cvParticipations.setVisibility(viewModelMyParticipationVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.cvWinnings.setVisibility(viewModelContextWonVisibilityViewVISIBLEViewGONE);
        }
        // The error view gets two independent updates: its text under 0x70 and its visibility
        // under 0x66. Either can happen without the other.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            this.errorText.setVisibility(viewModelErrorTextVisibilityViewVISIBLEViewGONEViewModelContextWonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressBarInfo.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
}

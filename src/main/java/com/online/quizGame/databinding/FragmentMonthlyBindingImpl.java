/*
 * Connects the monthly winners screen to a MonthlyViewModel through two Boolean LiveData values.
 * Progress visibility shows or hides progressBar, and error visibility shows or hides errorLayout.
 * Bits in mDirtyFlags record what changed: 0x1 for the progress value, 0x2 for the error value,
 * 0x4 when the view model is replaced and 0x8 for a full invalidation. setViewModel and the
 * LiveData callbacks set these bits and request a rebind. executeBindings then takes and clears
 * them under the lock, recomputes only the affected visibilities and applies them.
 */
package com.online.quizGame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.quizGame.BR;
import com.online.quizGame.R;

public class FragmentMonthlyBindingImpl extends FragmentMonthlyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 3 to 8 are found by id. Indexes 0 to 2 hold the root scroll view, progressBar
        // and errorLayout, which are the views this binding changes.
        sViewsWithIds.put(R.id.cvTop, 3);
        sViewsWithIds.put(R.id.ivLeftImage, 4);
        sViewsWithIds.put(R.id.tvTopContent, 5);
        sViewsWithIds.put(R.id.tvSelectedYear, 6);
        sViewsWithIds.put(R.id.rvMonthTitle, 7);
        sViewsWithIds.put(R.id.rvMonthlyWinners, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMonthlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array for indexes 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMonthlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: 0 for progress visibility and 1 for error visibility.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the bound views. setRootTag then marks the root so that bind on the
        // same view can find this binding.
        this.errorLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xd and 0xe, so this single bit refreshes both
                // visibilities. Assigning it also discards other pending bits, which it already
                // covers.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only BR.viewModel is handled. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.online.quizGame.ui.monthly.MonthlyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.quizGame.ui.monthly.MonthlyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so replacing the view model re-reads both LiveData values and
            // registers on the new ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one used in updateLiveDataRegistration: 0 is progress and 1 is
        // error. Each cast depends on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // LiveData changes are reported with BR._all. Other ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a change during this pass sets new
            // bits for the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        com.online.quizGame.ui.monthly.MonthlyViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelProgressVisibilityGetValue = null;
        int viewModelErrorVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        java.lang.Boolean viewModelErrorVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorVisibility = null;
        boolean safeUnboxViewModelProgressVisibilityGetValue = false;
        boolean safeUnboxViewModelErrorVisibilityGetValue = false;

        // 0xf is the union of all four flags. If none of them is set, neither visibility is
        // recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. For example, a progress change alone leaves dirtyFlags at
            // 0x1, and 0x1 & 0xd = 0x1, so this branch runs. The error branch does not, since 0x1
            // & 0xe = 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    // Moves the observation to the current view model's LiveData, or drops it when
                    // the view model is null.
                    updateLiveDataRegistration(0, viewModelProgressVisibility);
                    if (viewModelProgressVisibility != null) {
                        viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                    }
                    // safeUnbox maps null, whether from a missing view model, LiveData or value,
                    // to false, which gives View.GONE.
                    safeUnboxViewModelProgressVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxViewModelProgressVisibilityGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    viewModelProgressVisibilityViewVISIBLEViewGONE = (safeUnboxViewModelProgressVisibilityGetValue) ? View.VISIBLE : View.GONE;
            }
            // 0xe is 0x8 | 0x4 | 0x2, the same steps applied to error visibility.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelErrorVisibility = viewModel.getErrorVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelErrorVisibility);


                    if (viewModelErrorVisibility != null) {
                        viewModelErrorVisibilityGetValue = viewModelErrorVisibility.getValue();
                    }
                    safeUnboxViewModelErrorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorVisibilityGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxViewModelErrorVisibilityGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    viewModelErrorVisibilityViewVISIBLEViewGONE = (safeUnboxViewModelErrorVisibilityGetValue) ? View.VISIBLE : View.GONE;
            }
        }
        // The same mask guarded the computation, so the value written is always the one just
        // computed and never the initial 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.errorLayout.setVisibility(viewModelErrorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

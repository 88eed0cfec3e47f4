/*
 * Keeps the daily-winners screen's progress view and error layout in step with two Boolean
 * LiveData values on DailyWinnersViewModel. setViewModel, invalidateAll and the LiveData change
 * callbacks each OR a bit into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes a snapshot of those bits, clears them, and recomputes only the
 * visibilities whose bits are set. Each pass also re-registers the LiveData it reads in slots 0
 * and 1, so later changes come back through onFieldChange. The constructor ends with invalidateAll
 * so that the first pass evaluates both views.
 */
package com.online.quizGame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.quizGame.BR;
import com.online.quizGame.R;

public class FragmentDailyWinnersBindingImpl extends FragmentDailyWinnersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. These seven views
        // are found by id. Slots 0 to 2 (the scroll-view root, the RelativeLayout progress view
        // and the LinearLayout error view) are the bound views and have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card1, 3);
        sViewsWithIds.put(R.id.appCompatImageView, 4);
        sViewsWithIds.put(R.id.clDate, 5);
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.rvMonthlyWinners, 8);
        sViewsWithIds.put(R.id.no_content_text, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * numBindings 10 sizes the array for slots 0 to 9 used by the private constructor.
     */
    public FragmentDailyWinnersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, // numBindings
                10, sIncludes, sViewsWithIds));
    }
    private FragmentDailyWinnersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local slots, matching the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange. Each cast expects the layout to hold that
        // view type at that slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the lookup tags on the bound views once they have been captured in fields.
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
                // 0x8 is the full-refresh bit and lies in both masks that executeBindings tests
                // (0xd and 0xe), so the next pass recomputes both visibilities. Assigning rather
                // than ORing discards other pending bits, which this bit already covers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including right after construction, because invalidateAll
        // leaves 0x8 set.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and the value is ignored,
        // which tells the caller that this layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.online.quizGame.ui.dailyWinners.DailyWinnersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.quizGame.ui.dailyWinners.DailyWinnersViewModel ViewModel) {
        // The field is assigned before bit 0x4 is set, so the rebind requested below reads the new
        // model. A null model is allowed and makes both views GONE on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the change of the bindable viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is progressVisibility
        // and 1 is errorVisibility. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // A LiveData change arrives with BR._all. Only then is bit 0x1 set and true returned, so
        // the base class schedules a rebind.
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

    /**
     * Bits: 0x1 means the progress LiveData changed, 0x2 the error LiveData changed, 0x4 the model
     * was replaced, and 0x8 a full refresh. Example: with dirty = 0x2, 0x2 & 0xd is 0, so progress
     * is skipped, while 0x2 & 0xe is nonzero, so only the error layout's visibility is recomputed
     * and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        com.online.quizGame.ui.dailyWinners.DailyWinnersViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelProgressVisibilityGetValue = null;
        int viewModelErrorVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        java.lang.Boolean viewModelErrorVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorVisibility = null;
        boolean safeUnboxViewModelProgressVisibilityGetValue = false;
        boolean safeUnboxViewModelErrorVisibilityGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined: the progress visibility depends on its LiveData,
            // the model and the full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    // Registering on every pass keeps slot 0 observing the LiveData of the current
                    // model. A null argument, as with a null model, removes the previous
                    // registration.
                    updateLiveDataRegistration(0, viewModelProgressVisibility);


                    // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                    // that into false, so the view becomes GONE.
                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.getValue()
                        viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.progressVisibility.getValue())
                    safeUnboxViewModelProgressVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxViewModelProgressVisibilityGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelProgressVisibilityViewVISIBLEViewGONE = (safeUnboxViewModelProgressVisibilityGetValue) ? View.VISIBLE : View.GONE;
            }
            // 0xe is 0x2, 0x4 and 0x8 combined; the error layout follows the same steps as the
            // progress view, using slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.getErrorVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelErrorVisibility);


                    if (viewModelErrorVisibility != null) {
                        // read viewModel.errorVisibility.getValue()
                        viewModelErrorVisibilityGetValue = viewModelErrorVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.errorVisibility.getValue())
                    safeUnboxViewModelErrorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorVisibilityGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxViewModelErrorVisibilityGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(viewModel.errorVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelErrorVisibilityViewVISIBLEViewGONE = (safeUnboxViewModelErrorVisibilityGetValue) ? View.VISIBLE : View.GONE;
            }
        }
        // A view is written only when its own inputs were dirty, so a change to one LiveData never
        // touches the other view.
        if ((dirtyFlags & 0xeL) != 0) {

            this.errorLayout.setVisibility(viewModelErrorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the contest dashboard layout to a ContestDashBoardViewModel by pushing three LiveData
 * values into views: a Boolean that shows or hides the progress bar, a points string for the
 * total-points text, and a ContestUser whose name, email and institution fill three views. Pending
 * work is kept as bits in mDirtyFlags. setViewModel, invalidateAll and the LiveData change
 * callbacks set bits and request a rebind. executeBindings later takes and clears those bits under
 * the lock, re-reads only the affected sources and writes only the matching views. The constructor
 * maps the inflated hierarchy into an 11-slot array and marks everything dirty, so the first pass
 * fills every bound view.
 */
package com.online.quizGame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.quizGame.BR;

public class ActivityContestDashboardBindingImpl extends ActivityContestDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions get fixed slots 6 to 10 here; slots 0 to 5 hold the
        // root and the views that receive values, as the constructor's casts show.
        sViewsWithIds.put(com.online.quizGame.R.id.layoutTotalPoints, 6);
        sViewsWithIds.put(com.online.quizGame.R.id.textEdit, 7);
        sViewsWithIds.put(com.online.quizGame.R.id.htab_toolbar, 8);
        sViewsWithIds.put(com.online.quizGame.R.id.recyclerTitle, 9);
        sViewsWithIds.put(com.online.quizGame.R.id.containerLayout, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityContestDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityContestDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the LiveData slots 0, 1 and 2
        // used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Views that receive values have their tags cleared once they are mapped.
        this.dataTotalPoints.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarInfo.setTag(null);
        this.userCollege.setTag(null);
        this.userEmail.setTag(null);
        this.userName.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask in executeBindings includes it (0x1f, 0x19, 0x1a,
                // 0x1c). One invalidate therefore re-reads all three sources, and plain assignment
                // is enough.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings; the pass resets the
            // field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.online.quizGame.ui.dashboard.ContestDashBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.online.quizGame.ui.dashboard.ContestDashBoardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x19, 0x1a and 0x1c, so a new view model makes the next
            // pass re-read and re-register all three LiveData sources from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is userProgress, 1 is
        // points and 2 is userDataLiveData. Returning true reports that a dirty bit was set; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPoints((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserDataLiveData((androidx.lifecycle.MutableLiveData<com.online.quizGame.data.model.user.ContestUser>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUserProgress, int fieldId) {
        // Only a BR._all notification, meaning the whole value changed, marks the source dirty;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoints(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserDataLiveData(androidx.lifecycle.MutableLiveData<com.online.quizGame.data.model.user.ContestUser> ViewModelUserDataLiveData, int fieldId) {
        if (fieldId == BR._all) {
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
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUserProgress = null;
        java.lang.String viewModelUserDataLiveDataInstitutionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPoints = null;
        int viewModelUserProgressViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelUserProgressGetValue = null;
        boolean safeUnboxViewModelUserProgressGetValue = false;
        com.online.quizGame.data.model.user.ContestUser viewModelUserDataLiveDataValue = null;
        java.lang.String viewModelUserDataLiveDataName = null;
        java.lang.String viewModelUserDataLiveDataEmail = null;
        com.online.quizGame.ui.dashboard.ContestDashBoardViewModel viewModel = mViewModel;
        java.lang.String viewModelPointsGetValue = null;
        androidx.lifecycle.MutableLiveData<com.online.quizGame.data.model.user.ContestUser> viewModelUserDataLiveData = null;

        // 0x1f covers flags 0 to 4. If none is set, every read is skipped and every write block
        // below is skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is userProgress (0x1), viewModel (0x8) or invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userProgress
                    viewModelUserProgress = viewModel.getUserProgress();
                }
                // The registration is redone on each pass so that slot 0 observes the current view
                // model's LiveData; with no view model, null is registered.
                updateLiveDataRegistration(0, viewModelUserProgress);

                // A null LiveData or a null value unboxes to false. For example, a value of TRUE
                // yields VISIBLE, while a value of null or FALSE yields GONE.
                if (viewModelUserProgress != null) {
                    // read viewModel.userProgress.getValue()
                    viewModelUserProgressGetValue = viewModelUserProgress.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userProgress.getValue())
                safeUnboxViewModelUserProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserProgressGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(safeUnboxViewModelUserProgressGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelUserProgressViewVISIBLEViewGONE = ((safeUnboxViewModelUserProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is points (0x2), viewModel (0x8) or invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.points
                        viewModelPoints = viewModel.getPoints();
                    }
                updateLiveDataRegistration(1, viewModelPoints);


                    if (viewModelPoints != null) {
                        // read viewModel.points.getValue()
                        viewModelPointsGetValue = viewModelPoints.getValue();
                    }
            }
            // 0x1c is userDataLiveData (0x4), viewModel (0x8) or invalidate (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userDataLiveData
                        viewModelUserDataLiveData = viewModel.getUserDataLiveData();
                    }
                updateLiveDataRegistration(2, viewModelUserDataLiveData);


                    if (viewModelUserDataLiveData != null) {
                        // read viewModel.userDataLiveData.getValue()
                        viewModelUserDataLiveDataValue = viewModelUserDataLiveData.getValue();
                    }


                    // With no ContestUser, the name, institution and email stay null and are
                    // passed to the views as null.
                    if (viewModelUserDataLiveDataValue != null) {
                        // read viewModel.userDataLiveData.getValue().getName()
                        viewModelUserDataLiveDataName = viewModelUserDataLiveDataValue.getName();
                        // read viewModel.userDataLiveData.getValue().getInstitutionName()
                        viewModelUserDataLiveDataInstitutionName = viewModelUserDataLiveDataValue.getInstitutionName();
                        // read viewModel.userDataLiveData.getValue().getEmail()
                        viewModelUserDataLiveDataEmail = viewModelUserDataLiveDataValue.getEmail();
                    }
            }
        }
        // Each write uses the same mask as its reads. For example, a change that sets only 0x2
        // updates dataTotalPoints and leaves the progress bar and user views untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataTotalPoints, viewModelPointsGetValue);
        }
        // Bit 0x19 gates the visibility value computed above; it is 0 (VISIBLE) or GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBarInfo.setVisibility(viewModelUserProgressViewVISIBLEViewGONE);
        }
        // The three user views are written together because they all come from the same
        // ContestUser value.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.online.quizGame.utils.GlideUtils.visibility(this.userCollege, viewModelUserDataLiveDataInstitutionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmail, viewModelUserDataLiveDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserDataLiveDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userProgress
        flag 1 (0x2L): viewModel.points
        flag 2 (0x4L): viewModel.userDataLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Shows the participation screen's error layout only when errorVisibility is true and
 * progressVisibility is not, and shows the progress bar whenever progressVisibility is true. Both
 * values are Boolean LiveData on ParticipationMoreViewModel. setViewModel, invalidateAll and
 * LiveData callbacks set bits in mDirtyFlags and request a rebind, and executeBindings consumes
 * those bits. The error layout depends on both values, so its branch runs on any of the four input
 * bits. The progress bar reacts only to its own bit, the view-model bit and full invalidation. An
 * extra bit recording that errorVisibility is true decides whether progressVisibility must be read
 * for the error result.
 */
package com.online.quizGame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.quizGame.BR;
import com.online.quizGame.R;

public class ActivityParticipationMoreBindingImpl extends ActivityParticipationMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without binding expressions to slots 3 to 13. Slot 0 is the root,
        // slot 1 is progressBar and slot 2 is errorLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.htab_toolbar, 3);
        sViewsWithIds.put(R.id.nestedScroll, 4);
        sViewsWithIds.put(R.id.txtContest, 5);
        sViewsWithIds.put(R.id.tvContestName, 6);
        sViewsWithIds.put(R.id.txtTotalPoints, 7);
        sViewsWithIds.put(R.id.tvTotalPoints, 8);
        sViewsWithIds.put(R.id.ivContest, 9);
        sViewsWithIds.put(R.id.v1, 10);
        sViewsWithIds.put(R.id.playCount, 11);
        sViewsWithIds.put(R.id.v2, 12);
        sViewsWithIds.put(R.id.rvPlays, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout boundRoot;

    public ActivityParticipationMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array in a single walk of the view tree, using sViewsWithIds
        // for the plain views and the layout's tags for the bound ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityParticipationMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, in the opposite order from the answers screen: field 0 is
        // errorVisibility and field 1 is progressVisibility.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Removes the tags mapBindings used to locate the two bound views and the root.
        this.errorLayout.setTag(null);
        this.boundRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.progressBar.setTag(null);
        // Records this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // First pass: with no view model both LiveData values are null, so errorLayout and
        // progressBar both become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches both the 0xf mask of errorLayout and the 0xe mask of
                // progressBar.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised. Other ids return false without changing state.
        if (BR.viewModel == variableId) {
            setViewModel((com.online.quizGame.ui.participation.ParticipationMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.quizGame.ui.participation.ParticipationMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new model recomputes both views and registers both
            // LiveData fields again.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the @Bindable viewModel property, then schedules executeBindings
        // for the next frame.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateLiveDataRegistration calls: 0 is error and 1 is progress. Unknown
        // ids give false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorVisibility, int fieldId) {
        // An error change sets only 0x1, which only the 0xf mask contains. The error layout is
        // recomputed and the progress bar is left as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // A progress change sets 0x2, which is in both masks, because the error layout also
        // depends on progress.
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
        // Taking and clearing the bits under the lock lets a change made during the pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        com.online.quizGame.ui.participation.ParticipationMoreViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelErrorVisibilityGetValue = null;
        boolean viewModelErrorVisibilityGetValueJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelProgressVisibilityGetValue = null;
        boolean viewModelProgressVisibilityGetValueJavaLangBooleanFalse = false;
        int viewModelProgressVisibilityViewVISIBLEViewGONE1 = 0;
        // error shown only while no progress is shown
        boolean viewModelErrorVisibilityAndNotProgressVisibility = false;
        int viewModelErrorVisibilityAndNotProgressVisibilityViewVISIBLEViewGONE = 0;

        // The error value is read for any input bit, since errorLayout depends on both values.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
                // Registers the error LiveData as field 0. Its updates come through onFieldChange
                // while a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelErrorVisibility);


                if (viewModelErrorVisibility != null) {
                    // read viewModel.errorVisibility.getValue()
                    viewModelErrorVisibilityGetValue = viewModelErrorVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorVisibility.getValue())
                viewModelErrorVisibilityGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorVisibilityGetValue);


                // Bit 0x200 marks the error as true, and only then does the later block read
                // progress for the combined value. False sets 0x100 instead.
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelErrorVisibilityGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            // 0xe is 0x2 | 0x4 | 0x8: the progress value is needed for progressBar only on those
            // changes.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Registers the progress LiveData as field 1.
                updateLiveDataRegistration(1, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                viewModelProgressVisibilityGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);


                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelProgressVisibilityGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressVisibilityViewVISIBLEViewGONE1 = ((viewModelProgressVisibilityGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only when the error is true. Progress is read here too, because with only 0x1 set
        // the 0xe block was skipped and the value would still be false. Example: only the error
        // flips to true, so 0xe is skipped and this block supplies the current progress.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateLiveDataRegistration(1, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                viewModelProgressVisibilityGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);


                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelProgressVisibilityGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // With the error true, the result is just the negated progress: progress true
                // gives false, and the layout is GONE.
                viewModelErrorVisibilityAndNotProgressVisibility = !viewModelProgressVisibilityGetValueJavaLangBooleanFalse;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // An error that is false or null keeps the layout hidden, whatever progress holds.
                if (!viewModelErrorVisibilityGetValueJavaLangBooleanFalse) {
                    viewModelErrorVisibilityAndNotProgressVisibility = false;
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelErrorVisibilityAndNotProgressVisibility) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Example: error true and progress false gives VISIBLE. Error true and progress
                // true gives GONE, while the progress bar shows.
                viewModelErrorVisibilityAndNotProgressVisibilityViewVISIBLEViewGONE = ((viewModelErrorVisibilityAndNotProgressVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // errorLayout is written on any input bit. progressBar is written below only when a bit in
        // 0xe is set, so an error-only change leaves it untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            this.errorLayout.setVisibility(viewModelErrorVisibilityAndNotProgressVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorVisibility
        flag 1 (0x2L): viewModel.progressVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.progressVisibility.getValue() is false
        flag 5 (0x20L): viewModel.progressVisibility.getValue() is true
        flag 6 (0x40L): errorVisibility && !progressVisibility is false
        flag 7 (0x80L): errorVisibility && !progressVisibility is true
        flag 8 (0x100L): viewModel.errorVisibility.getValue() is false
        flag 9 (0x200L): viewModel.errorVisibility.getValue() is true
    flag mapping end*/
}

/*
 * Keeps the progress panel and the error panel of the answers screen in step with two Boolean
 * LiveData values on MyAnswersViewModel. setViewModel, invalidateAll and LiveData callbacks
 * arriving through onFieldChange each set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and rereads only the
 * values the bits mark. It then sets progressRel and errorRel to VISIBLE or GONE. Each pass that
 * reads a LiveData also registers it again, so replacing the view model moves the observation over
 * to the new model's fields.
 */
package com.online.quizGame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.quizGame.BR;
import com.online.quizGame.R;

public class ActivityMyAnswersBindingImpl extends ActivityMyAnswersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array. Slots 0 to 2 belong to the root and the two bound panels.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vpAnswers, 3);
        sViewsWithIds.put(R.id.dotsIndicator, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.answers_loading, 6);
        sViewsWithIds.put(R.id.error_view_answers, 7);
        sViewsWithIds.put(R.id.bt_retry_close, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public ActivityMyAnswersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array: index 0 is the root, 1 is
        // progressRel, 2 is errorRel, and 3 to 8 are the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyAnswersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per observed LiveData: field 0 is progressVisibility
        // and field 1 is errorVisibility.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.errorRel.setTag(null);
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.progressRel.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding from that view
        // finds this object.
        setRootTag(root);
        // Schedules a first pass before any view model is set. With a null view model, both panels
        // end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the catch-all bit. It falls inside the 0xd mask of the progress panel
                // and the 0xe mask of the error panel, so both panels are recomputed. Assigning
                // replaces any narrower bits, since everything is redone anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this binding knows. Any other id returns false and leaves
        // the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.online.quizGame.ui.myAnswers.MyAnswersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.quizGame.ui.myAnswers.MyAnswersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model refreshes both panels and
            // registers both LiveData fields again.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of the @Bindable viewModel property. requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for progress, 1 for
        // error. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // LiveData changes arrive with BR._all, and returning true makes the base class request a
        // rebind. Only bit 0x1 is set, so the next pass redoes the progress panel and skips the
        // error panel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorVisibility, int fieldId) {
        // Same as the progress handler, but it sets bit 0x2, which only the error panel's 0xe mask
        // includes.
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
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorVisibility = null;
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        com.online.quizGame.ui.myAnswers.MyAnswersViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelErrorVisibilityGetValue = null;
        int viewModelErrorVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelProgressVisibilityGetValue = null;
        boolean viewModelErrorVisibilityGetValueJavaLangBooleanFalse = false;
        boolean viewModelProgressVisibilityGetValueJavaLangBooleanFalse = false;

        // 0xf is the union of the four input bits. If none is set, no value is read and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the progress LiveData changed, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Registers the current LiveData as local field 0, so its later changes reach
                // onFieldChange. Those changes are delivered only while a lifecycle owner is set
                // on the binding.
                updateLiveDataRegistration(0, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                viewModelProgressVisibilityGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);


                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelProgressVisibilityGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressVisibilityViewVISIBLEViewGONE = ((viewModelProgressVisibilityGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8, the error panel's counterpart of the 0xd test above.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
                // Registers the error LiveData as local field 1, matching the index that
                // onFieldChange routes to onChangeViewModelErrorVisibility.
                updateLiveDataRegistration(1, viewModelErrorVisibility);


                if (viewModelErrorVisibility != null) {
                    // read viewModel.errorVisibility.getValue()
                    viewModelErrorVisibilityGetValue = viewModelErrorVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorVisibility.getValue())
                viewModelErrorVisibilityGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorVisibilityGetValue);


                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelErrorVisibilityGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelErrorVisibilityViewVISIBLEViewGONE = ((viewModelErrorVisibilityGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all reads, each behind the same mask that computed its
        // value, so an untouched panel keeps its visibility. Example: with only 0x2 set, 0xe
        // matches and 0xd does not, so only errorRel changes.
        if ((dirtyFlags & 0xeL) != 0) {

            this.errorRel.setVisibility(viewModelErrorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressRel.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel.errorVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.progressVisibility.getValue() is false
        flag 5 (0x20L): viewModel.progressVisibility.getValue() is true
        flag 6 (0x40L): viewModel.errorVisibility.getValue() is false
        flag 7 (0x80L): viewModel.errorVisibility.getValue() is true
    flag mapping end*/
}

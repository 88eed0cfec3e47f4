/*
 * Binds a text-size dialog layout to a TextSizeViewModel. The view model's sample text and text
 * size are LiveData values that set the text and font size of sampleTextView, and clicks on
 * langminus and langplus are passed to the view model's onMinusClick and onPlusClick. Each pending
 * change is a bit in mDirtyFlags: setters and LiveData observers set a bit and request a rebind,
 * and executeBindings later reads and clears the bits and updates only the views they cover. Until
 * a view model is set, sampleTextView gets a null text and a size of 0, and clicks do nothing.
 */
package com.online.androidJalratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.online.androidJalratix.R;

public class DialogFragmentTextSizeBindingImpl extends DialogFragmentTextSizeBinding implements com.online.androidJalratix.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts that need their own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views that have no binding expression to their slots in the bindings
        // array. Slots 0 to 3 are left for the root and the three bound views, so fontsize lands
        // in slot 4 and btSave in slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fontsize, 4);
        sViewsWithIds.put(R.id.svMiddle, 5);
        sViewsWithIds.put(R.id.topLayout, 6);
        sViewsWithIds.put(R.id.web, 7);
        sViewsWithIds.put(R.id.clTextSize, 8);
        sViewsWithIds.put(R.id.rlBottomVersion, 9);
        sViewsWithIds.put(R.id.btnCancel, 10);
        sViewsWithIds.put(R.id.btSave, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public DialogFragmentTextSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 12-slot array: the root at 0, the bound views at
        // 1 to 3, and the ID-only views at 4 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogFragmentTextSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for textSize and 1 for sampleText.
        // Each cast takes a fixed slot, so the slot numbers in sViewsWithIds must match the
        // argument order here.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.webkit.WebView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, so the views are left with no
        // tag.
        this.langminus.setTag(null);
        this.langplus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sampleTextView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.online.androidJalratix.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.online.androidJalratix.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 3 is enough: 0x8 & 0xd and 0x8 & 0xe are both 0x8, so every
                // branch of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still waiting to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding-variable id of viewModel. Any other id returns false to show this
        // layout has no such variable.
        if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.textSize.TextSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.androidJalratix.ui.textSize.TextSizeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 matches both masks (0x4 & 0xd = 0x4 and 0x4 & 0xe = 0x4), so both LiveData
            // are read again from the new model. The listeners (flag 3) are not set again.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the viewModel property (id 6) changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // textSize and 1 for sampleText. Any other slot asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextSize((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelSampleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextSize(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelTextSize, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the binding dirty and returns true
        // so a rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 0 matches only the 0xd mask (0x1 & 0xe = 0), so a new text size
                        // does not set the sample text again.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSampleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSampleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelTextSizeGet = 0.0f;
        com.online.androidJalratix.ui.textSize.TextSizeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelTextSize = null;
        java.lang.String viewModelSampleTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSampleText = null;

        // 0xf covers all four flags.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is flags 0, 2 and 3: the text size changed, the view model was replaced, or
                // everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textSize
                            viewModelTextSize = viewModel.getTextSize();
                        }
                        // Watches the current textSize LiveData in slot 0, swapping out any
                        // earlier observer. Passing null, when there is no view model, leaves
                        // nothing observed.
                        updateLiveDataRegistration(0, viewModelTextSize);

                        // read safeUnbox(viewModel.textSize.getValue())
                        viewModelTextSizeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextSize != null ? viewModelTextSize.getValue() : null);
                }
                // 0xe is flags 1, 2 and 3: the sample text changed, the view model was replaced,
                // or everything was invalidated.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sampleText
                            viewModelSampleText = viewModel.getSampleText();
                        }
                        updateLiveDataRegistration(1, viewModelSampleText);

                        // read viewModel.sampleText.getValue()
                        viewModelSampleTextGet = viewModelSampleText != null ? viewModelSampleText.getValue() : null;
                }
        }
        // Done only after invalidateAll. The listeners read mViewModel when clicked, so replacing
        // the view model needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.langminus.setOnClickListener(mCallback3);
            this.langplus.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sampleTextView, viewModelSampleTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.sampleTextView, viewModelTextSizeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.online.androidJalratix.ui.textSize.TextSizeViewModel viewModel = mViewModel;



        // sourceId is the id given to each listener in the constructor.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMinusClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlusClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textSize
        flag 1 (0x2L): viewModel.sampleText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

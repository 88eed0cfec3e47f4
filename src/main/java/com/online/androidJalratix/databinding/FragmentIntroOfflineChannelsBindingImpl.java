/*
 * Binds an offline-channels intro screen to an IntroHelpViewModel: the model's textSize and
 * sampleText LiveData set the size and the text of sampleTextView, and two image views pass minus
 * and plus clicks to the model. Setting the model, or a change to one of its values, sets a bit in
 * mDirtyFlags, and executeBindings copies and clears those bits under the lock and updates only
 * what depends on them. The click listeners are attached once and read the current model at click
 * time, so swapping models needs no re-wiring.
 */
package com.online.androidJalratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

/**
 * Implements the Listener interface so the two click wrappers can route clicks back into
 * _internalCallbackOnClick.
 */
public class FragmentIntroOfflineChannelsBindingImpl extends FragmentIntroOfflineChannelsBinding implements com.online.androidJalratix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 through 14 are filled by view id; slots 0 to 3 hold the root, sampleTextView,
        // langminus and langplus, which are found through binding tags.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.clTextSize, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 handles minus clicks and mCallback2 plus clicks; both are created once in the
     * constructor and kept for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentIntroOfflineChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots, indices 0 to 14, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentIntroOfflineChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for textSize and 1 for sampleText.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[1]
                , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[11]
                , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[7]
                , (com.online.androidJalratix.ui.customview.AppFixedFontTextView) bindings[4]
        );
        this.langminus.setTag(null);
        this.langplus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sampleTextView.setTag(null);
        // Only the four views found by tags have their tags cleared; setRootTag links this binding
        // to root.
        setRootTag(root);
        // listeners
        mCallback2 = new com.online.androidJalratix.generated.callback.OnClickListener(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 for
        // minus and 2 for plus. Both wrappers exist before invalidateAll, so any pass can attach
        // them.
        mCallback1 = new com.online.androidJalratix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask that executeBindings tests (0xf, 0xd, 0xe and 0x8), so the
            // next pass re-reads both values and attaches the click listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.online.androidJalratix.ui.intro.IntroHelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.online.androidJalratix.ui.intro.IntroHelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in the 0xd and 0xe masks, so both LiveData values are re-read and
            // registered on the new model. A null model unregisters both, which leaves the text
            // size 0 and the text null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and returning true
        // reports that the change affects this binding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTextSize((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1:
                return onChangeViewModelSampleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTextSize(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelTextSize, int fieldId) {
        // Bit 0x1 lies only in 0xd, so only the text size is applied again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSampleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSampleText, int fieldId) {
        // Bit 0x2 lies only in 0xe, so only the text is applied again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during the pass sets new
            // bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.online.androidJalratix.ui.intro.IntroHelpViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelTextSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSampleText = null;
        float viewModelTextSizeGetValueFloat = 0f;
        java.lang.String viewModelSampleTextGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is textSize (0x1), viewModel (0x4) and full invalidate (0x8). For example, a
            // textSize change gives 0x1; 0x1 & 0xd = 0x1 but 0x1 & 0xe = 0, so sampleText is not
            // read again.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.textSize
                    viewModelTextSize = viewModel.getTextSize();
                }
                updateLiveDataRegistration(0, viewModelTextSize);


                // safeUnbox maps a null Float to 0f, and that value is then applied as the text
                // size.
                if (viewModelTextSize != null) {
                    // read viewModel.textSize.getValue()
                    viewModelTextSizeGetValueFloat = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextSize.getValue());
                }
            }
            // 0xe is sampleText (0x2), viewModel (0x4) and full invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.sampleText
                    viewModelSampleText = viewModel.getSampleText();
                }
                updateLiveDataRegistration(1, viewModelSampleText);


                if (viewModelSampleText != null) {
                    // read viewModel.sampleText.getValue()
                    viewModelSampleTextGetValue = viewModelSampleText.getValue();
                }
            }
        }
        // The click listeners are attached only after a full invalidate, because their targets
        // never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.langminus.setOnClickListener(mCallback1);
            this.langplus.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sampleTextView, viewModelSampleTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setTextSize applies the float in pixels, so textSize must
            // already be a pixel value.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.sampleTextView, viewModelTextSizeGetValueFloat);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId matches the id given when each wrapper was built. mViewModel is read at click
        // time, so a click with no model set is ignored, and a later setViewModel takes effect
        // without attaching the listeners again.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.online.androidJalratix.ui.intro.IntroHelpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The clicked view is passed on to the model's handler.
                    viewModel.onMinusClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.online.androidJalratix.ui.intro.IntroHelpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Same pattern as case 1, sending the plus click to onPlusClick.
                    viewModel.onPlusClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textSize
        flag 1 (0x2L): viewModel.sampleText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

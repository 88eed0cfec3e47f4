/*
 * Keeps a student registration form and a GameRegisterationViewModel in two-way sync through the
 * androidx data binding runtime. Eight text fields are filled from the view model's
 * MutableLiveData values in executeBindings. Eight InverseBindingListener instances push typed
 * text back into those same LiveData objects. One bit mask, mDirtyFlags, guarded by
 * synchronized(this), records what changed: onFieldChange sets one bit per observed LiveData,
 * setViewModel sets 0x200 and invalidateAll sets 0x400. requestRebind then schedules
 * executeBindings, which takes and clears the mask and refreshes only the views whose bits are
 * set, including the progress bar's visibility.
 */
package com.online.quizGame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.online.quizGame.BR;
import com.online.quizGame.R;

/**
 * Concrete binding for the student registration layout. Fields it uses but does not declare, such
 * as etAddress, progressBar and mViewModel, are inherited from
 * FragmentGameRegistrationStudentBinding; this class adds the dirty-bit bookkeeping and the
 * listeners that connect those views to the view model.
 */
public class FragmentGameRegistrationStudentBindingImpl extends FragmentGameRegistrationStudentBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings, so mapBindings
     * gets nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 31 of the bindings array, for views that are found by id rather
     * than by binding tag. Slots 0 to 9 are left for the views that carry binding expressions: the
     * root, the eight edit texts and the progress bar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content_view, 10);
        sViewsWithIds.put(R.id.registration_title, 11);
        sViewsWithIds.put(R.id.tilName, 12);
        sViewsWithIds.put(R.id.tilGender, 13);
        sViewsWithIds.put(R.id.tilBirthday, 14);
        sViewsWithIds.put(R.id.tilEmail, 15);
        sViewsWithIds.put(R.id.tilPhone, 16);
        sViewsWithIds.put(R.id.tilDistrict, 17);
        sViewsWithIds.put(R.id.etDistrict, 18);
        sViewsWithIds.put(R.id.tilLocation, 19);
        sViewsWithIds.put(R.id.etLocation, 20);
        sViewsWithIds.put(R.id.tilSchoolName, 21);
        sViewsWithIds.put(R.id.etSchoolName, 22);
        sViewsWithIds.put(R.id.ll_tap, 23);
        sViewsWithIds.put(R.id.tv_school_tap_link, 24);
        sViewsWithIds.put(R.id.tv_tap_link, 25);
        sViewsWithIds.put(R.id.tilCourseName, 26);
        sViewsWithIds.put(R.id.tilAddress, 27);
        sViewsWithIds.put(R.id.tilPin, 28);
        sViewsWithIds.put(R.id.btnSkip, 29);
        sViewsWithIds.put(R.id.btnSubmit, 30);
        sViewsWithIds.put(R.id.tvError, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressLiveData.value
            //         is viewModel.addressLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            // viewModel
            com.online.quizGame.ui.registeration.GameRegisterationViewModel viewModel = mViewModel;
            // viewModel.addressLiveData != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddressGetValue = null;



            // Both null checks must pass before any write; a binding without a view model simply
            // ignores typing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressGetValue = viewModel.getAddressLiveData();

                viewModelAddressJavaLangObjectNull = (viewModelAddressGetValue) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    // The stored value comes back through onFieldChange case 7, which sets 0x80
                    // and triggers a rebind that writes the same text to etAddress.
                    // TextViewBindingAdapter.setText returns early when the text is unchanged, so
                    // this round trip does not loop or move the cursor.
                    viewModelAddressGetValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same steps as the address listener, but copies etBirthday's text into viewModel.birthDay.
     * The echo returns through local field 8 and dirty bit 0x100.
     */
    private InverseBindingListener etBirthdayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birthDay.value
            //         is viewModel.birthDay.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBirthday);
            // localize variables for thread safety
            // viewModel
            com.online.quizGame.ui.registeration.GameRegisterationViewModel viewModel = mViewModel;
            // viewModel.birthDay != null
            boolean viewModelBirthDayJavaLangObjectNull = false;
            // viewModel.birthDay
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthDayGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBirthDayGetValue = viewModel.getBirthDay();

                viewModelBirthDayJavaLangObjectNull = (viewModelBirthDayGetValue) != (null);
                if (viewModelBirthDayJavaLangObjectNull) {




                    viewModelBirthDayGetValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etCourseName's text into viewModel.courseName; the echo returns through local field 6
     * and dirty bit 0x40.
     */
    private InverseBindingListener etCourseNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.courseName.value
            //         is viewModel.courseName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCourseName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.online.quizGame.ui.registeration.GameRegisterationViewModel viewModel = mViewModel;
            // viewModel.courseName != null
            boolean viewModelCourseNameJavaLangObjectNull = false;
            // viewModel.courseName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCourseNameGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCourseNameGetValue = viewModel.getCourseName();

                viewModelCourseNameJavaLangObjectNull = (viewModelCourseNameGetValue) != (null);
                if (viewModelCourseNameJavaLangObjectNull) {




                    viewModelCourseNameGetValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etEmail's text into viewModel.email; the echo returns through local field 5 and dirty
     * bit 0x20.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.value
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel
            com.online.quizGame.ui.registeration.GameRegisterationViewModel viewModel = mViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailGetValue = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmailGetValue) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmailGetValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etGender's text into viewModel.gender; the echo returns through local field 1 and
     * dirty bit 0x2.
     */
    private InverseBindingListener etGenderandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.gender.value
            //         is viewModel.gender.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGender);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.gender != null
            boolean viewModelGenderJavaLangObjectNull = false;
            // viewModel
            com.online.quizGame.ui.registeration.GameRegisterationViewModel viewModel = mViewModel;

            // viewModel.gender
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGenderGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGenderGetValue = viewModel.getGender();

                viewModelGenderJavaLangObjectNull = (viewModelGenderGetValue) != (null);
                if (viewModelGenderJavaLangObjectNull) {




                    viewModelGenderGetValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etMobile's text into viewModel.mobile; the echo returns through local field 0 and
     * dirty bit 0x1.
     */
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.value
            //         is viewModel.mobile.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel
            com.online.quizGame.ui.registeration.GameRegisterationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobile
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobileGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobileGetValue = viewModel.getMobile();

                viewModelMobileJavaLangObjectNull = (viewModelMobileGetValue) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    viewModelMobileGetValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etName's text into viewModel.userName; the echo returns through local field 4 and
     * dirty bit 0x10.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.value
            //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.online.quizGame.ui.registeration.GameRegisterationViewModel viewModel = mViewModel;

            // viewModel.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserNameGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserNameGetValue = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserNameGetValue) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserNameGetValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etPin's text into viewModel.pincode; the echo returns through local field 2 and dirty
     * bit 0x4.
     */
    private InverseBindingListener etPinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pincode.value
            //         is viewModel.pincode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPin);
            // localize variables for thread safety
            // viewModel.pincode != null
            boolean viewModelPincodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pincode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPincodeGetValue = null;
            // viewModel
            com.online.quizGame.ui.registeration.GameRegisterationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPincodeGetValue = viewModel.getPincode();

                viewModelPincodeJavaLangObjectNull = (viewModelPincodeGetValue) != (null);
                if (viewModelPincodeJavaLangObjectNull) {




                    viewModelPincodeGetValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bit mask of pending work. Bits 0x1 through 0x100 are the nine observed LiveData in local
     * field order, 0x200 is a new view model and 0x400 is a full rebind. It starts as -1, with
     * every bit set, and the constructor's invalidateAll replaces it with 0x400.
     * hasPendingBindings therefore reports true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentGameRegistrationStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 32-slot array: tagged views go to
        // slots 0 to 9 and the ids listed in sViewsWithIds go to slots 10 to 31. The private
        // constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentGameRegistrationStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable fields, one for each LiveData handled by
        // onFieldChange cases 0 to 8. Each cast must match the view type at that layout position,
        // or construction fails with ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        // Clears the layout tags that mapBindings used to find the bound views, now that each view
        // is stored in a field.
        this.etAddress.setTag(null);
        this.etBirthday.setTag(null);
        this.etCourseName.setTag(null);
        this.etEmail.setTag(null);
        this.etGender.setTag(null);
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.etPin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // Must come last. The first executeBindings then fills every field and installs the text
        // watchers, which happens only while bit 0x400 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR. Bits pending before are covered anyway, because 0x400 is part of
            // every mask tested in executeBindings, for example 0x601 for mobile.
            mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings to run later, not immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even the single 0x400 left by invalidateAll, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false, telling the caller this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.online.quizGame.ui.registeration.GameRegisterationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.online.quizGame.ui.registeration.GameRegisterationViewModel ViewModel) {
        // The field is set before the dirty bit, so the next executeBindings reads the new object.
        // Bit 0x200 is in every field mask, so all nine LiveData are fetched from the new view
        // model and registered again, and the old ones are dropped. With a null view model every
        // text field is set to null and the progress bar becomes GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding's viewModel property that it changed, separately from
        // the rebind request that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // these cases must stay in step with those calls: 0 mobile, 1 gender, 2 pincode, 3
        // progressVisibility, 4 userName, 5 email, 6 courseName, 7 addressLiveData, 8 birthDay.
        // Returning true asks the runtime to rebind; an unknown id returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPincode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCourseName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAddressLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBirthDay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobile, int fieldId) {
        // A LiveData change is reported with fieldId BR._all. Any other id returns false, so no
        // rebind is requested. Bit 0x1 selects only the mobile group in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGender(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGender, int fieldId) {
        // Bit 0x2 makes the next pass re-read gender and rewrite only etGender.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPincode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPincode, int fieldId) {
        // Bit 0x4 makes the next pass re-read pincode and rewrite only etPin.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // Bit 0x8 makes the next pass re-read progressVisibility and change only the progress
        // bar's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        // Bit 0x10 makes the next pass re-read userName and rewrite only etName.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Bit 0x20 makes the next pass re-read email and rewrite only etEmail.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourseName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCourseName, int fieldId) {
        // Bit 0x40 makes the next pass re-read courseName and rewrite only etCourseName.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddressLiveData, int fieldId) {
        // Bit 0x80 makes the next pass re-read addressLiveData and rewrite only etAddress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthDay, int fieldId) {
        // Bit 0x100 makes the next pass re-read birthDay and rewrite only etBirthday.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and reset under the same lock the setters use. A change that arrives
        // while views are being updated sets fresh bits in mDirtyFlags for another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMobileValue = null;
        java.lang.String viewModelAddressValue = null;
        java.lang.String viewModelGenderValue = null;
        // mViewModel is read once, so every group in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.online.quizGame.ui.registeration.GameRegisterationViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailValue = null;
        java.lang.Boolean viewModelProgressVisibilityGetValue = null;
        java.lang.String viewModelPincodeValue = null;
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCourseName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddressLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        java.lang.String viewModelCourseNameValue = null;
        java.lang.String viewModelUserNameValue = null;
        boolean safeUnboxViewModelProgressVisibilityGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthDay = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPincode = null;
        java.lang.String viewModelBirthDayValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGender = null;

        // 0x7ff covers bits 0x1 through 0x400, so this block runs when any input is dirty. Each
        // inner mask is one field bit plus 0x200 and 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: a mobile-only change leaves dirtyFlags at 0x1. 0x1 & 0x601 is non-zero, so
            // this group runs. 0x1 & 0x602 is zero, so gender and every later group are skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.getMobile();
                    }
                    // Called even when viewModelMobile is null. It moves the observation on slot 0
                    // to the current LiveData, or drops it, so a replaced or missing LiveData no
                    // longer triggers case 0.
                    updateLiveDataRegistration(0, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.value
                        viewModelMobileValue = viewModelMobile.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.getGender();
                    }
                    updateLiveDataRegistration(1, viewModelGender);


                    if (viewModelGender != null) {
                        // read viewModel.gender.value
                        viewModelGenderValue = viewModelGender.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pincode
                        viewModelPincode = viewModel.getPincode();
                    }
                    updateLiveDataRegistration(2, viewModelPincode);


                    if (viewModelPincode != null) {
                        // read viewModel.pincode.value
                        viewModelPincodeValue = viewModelPincode.getValue();
                    }
            }
            // progressVisibility is the only Boolean LiveData. safeUnbox turns a null value into
            // false, so null and false both end as View.GONE, and only true gives View.VISIBLE.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.value
                        viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.progressVisibility.value), null counts as false
                    safeUnboxViewModelProgressVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
                if((dirtyFlags & 0x608L) != 0) {
                    if(safeUnboxViewModelProgressVisibilityGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read safeUnbox(viewModel.progressVisibility.value) ? View.VISIBLE : View.GONE
                    viewModelProgressVisibilityViewVISIBLEViewGONE = ((safeUnboxViewModelProgressVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(4, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.value
                        viewModelUserNameValue = viewModelUserName.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(5, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.value
                        viewModelEmailValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.courseName
                        viewModelCourseName = viewModel.getCourseName();
                    }
                    updateLiveDataRegistration(6, viewModelCourseName);


                    if (viewModelCourseName != null) {
                        // read viewModel.courseName.value
                        viewModelCourseNameValue = viewModelCourseName.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressLiveData
                        viewModelAddressLiveData = viewModel.getAddressLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelAddressLiveData);


                    if (viewModelAddressLiveData != null) {
                        // read viewModel.addressLiveData.value
                        viewModelAddressValue = viewModelAddressLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthDay
                        viewModelBirthDay = viewModel.getBirthDay();
                    }
                    updateLiveDataRegistration(8, viewModelBirthDay);


                    if (viewModelBirthDay != null) {
                        // read viewModel.birthDay.value
                        viewModelBirthDayValue = viewModelBirthDay.getValue();
                    }
            }
        }
        // Text is written only for dirty groups, so text typed into one field is not overwritten
        // when a different LiveData changes.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, viewModelAddressValue);
        }
        // Watchers are attached only on a full rebind (0x400), which the constructor triggers.
        // setViewModel does not attach them again, because each listener reads mViewModel at the
        // moment the text changes.
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the inverse listener is passed, and the before, on and after callbacks are
            // null. Every text change on etAddress therefore just runs
            // etAddressandroidTextAttrChanged. The seven lines below do the same for the other
            // fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBirthday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBirthdayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCourseName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCourseNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGender, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGenderandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPinandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBirthday, viewModelBirthDayValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCourseName, viewModelCourseNameValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGender, viewModelGenderValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, viewModelMobileValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelUserNameValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPin, viewModelPincodeValue);
        }
        // Applied only when bit 0x8, 0x200 or 0x400 is set, using the visibility computed in the
        // progress group above.
        if ((dirtyFlags & 0x608L) != 0) {

            this.progressBar.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
}

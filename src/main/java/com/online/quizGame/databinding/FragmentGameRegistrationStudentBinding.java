/*
 * Gives typed access to the views of the student registration form layout and to a registration
 * view model bound to it. Each static inflate or bind method passes the layout id and a binding
 * component to ViewDataBinding, which builds the concrete binding. The overloads without a
 * component use DataBindingUtil's default one. The constructor stores each view once in a final
 * field, so callers reach the form's buttons, text fields, layouts, progress bar and error text
 * without looking views up. The view model stays null until a concrete binding's setViewModel is
 * called.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.online.quizGame.R;
import com.online.quizGame.ui.registeration.GameRegisterationViewModel;

/**
 * Abstract because setViewModel has no body here, so instances come only from ViewDataBinding's
 * inflate and bind paths, never from direct construction.
 */
public abstract class FragmentGameRegistrationStudentBinding extends ViewDataBinding {

    /**
     * Every view field below is final and assigned exactly once in the constructor, so its
     * reference cannot change for the life of the binding.
     */
    @NonNull
    public final Button btnSkip;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextInputEditText etAddress;

    @NonNull
    public final TextInputEditText etBirthday;

    @NonNull
    public final TextInputEditText etCourseName;

    @NonNull
    public final TextInputEditText etDistrict;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etGender;

    @NonNull
    public final TextInputEditText etLocation;

    @NonNull
    public final TextInputEditText etMobile;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etPin;

    @NonNull
    public final TextInputEditText etSchoolName;

    @NonNull
    public final ConstraintLayout llTap;

    @NonNull
    public final LinearLayout mainContentView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView registrationTitle;

    @NonNull
    public final TextInputLayout tilAddress;

    @NonNull
    public final TextInputLayout tilBirthday;

    @NonNull
    public final TextInputLayout tilCourseName;

    @NonNull
    public final TextInputLayout tilDistrict;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilGender;

    @NonNull
    public final TextInputLayout tilLocation;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextInputLayout tilPhone;

    @NonNull
    public final TextInputLayout tilPin;

    @NonNull
    public final TextInputLayout tilSchoolName;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final AppCompatTextView tvSchoolTapLink;

    @NonNull
    public final AppCompatTextView tvTapLink;

    @Bindable
    protected GameRegisterationViewModel mViewModel;

    /**
     * Parameters arrive in a fixed positional order and each is copied into the field of the same
     * name, so adding or reordering a view means changing both this signature and every call that
     * passes them.
     */
    protected FragmentGameRegistrationStudentBinding(Object _bindingComponent, View _root,
       int _localFieldCount, Button btnSkip, Button btnSubmit,
       TextInputEditText etAddress, TextInputEditText etBirthday,
       TextInputEditText etCourseName, TextInputEditText etDistrict,
       TextInputEditText etEmail, TextInputEditText etGender,
       TextInputEditText etLocation, TextInputEditText etMobile,
       TextInputEditText etName, TextInputEditText etPin,
       TextInputEditText etSchoolName, ConstraintLayout llTap,
       LinearLayout mainContentView, ProgressBar progressBar, TextView registrationTitle,
       TextInputLayout tilAddress, TextInputLayout tilBirthday,
       TextInputLayout tilCourseName, TextInputLayout tilDistrict,
       TextInputLayout tilEmail, TextInputLayout tilGender, TextInputLayout tilLocation,
       TextInputLayout tilName, TextInputLayout tilPhone, TextInputLayout tilPin,
       TextInputLayout tilSchoolName, TextView tvError, AppCompatTextView tvSchoolTapLink,
       AppCompatTextView tvTapLink) {
        // Hands the binding component, root view and local field count to ViewDataBinding before
        // any field is set, as Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSkip = btnSkip;
        this.btnSubmit = btnSubmit;
        this.etAddress = etAddress;
        this.etBirthday = etBirthday;
        this.etCourseName = etCourseName;
        this.etDistrict = etDistrict;
        this.etEmail = etEmail;
        this.etGender = etGender;
        this.etLocation = etLocation;
        this.etMobile = etMobile;
        this.etName = etName;
        this.etPin = etPin;
        this.etSchoolName = etSchoolName;
        this.llTap = llTap;
        this.mainContentView = mainContentView;
        this.progressBar = progressBar;
        this.registrationTitle = registrationTitle;
        this.tilAddress = tilAddress;
        this.tilBirthday = tilBirthday;
        this.tilCourseName = tilCourseName;
        this.tilDistrict = tilDistrict;
        this.tilEmail = tilEmail;
        this.tilGender = tilGender;
        this.tilLocation = tilLocation;
        this.tilName = tilName;
        this.tilPhone = tilPhone;
        this.tilPin = tilPin;
        this.tilSchoolName = tilSchoolName;
        this.tvError = tvError;
        this.tvSchoolTapLink = tvSchoolTapLink;
        this.tvTapLink = tvTapLink;
    }

    /**
     * Left to the concrete binding, which is expected to set mViewModel and refresh the bound
     * views.
     */
    public abstract void setViewModel(@Nullable GameRegisterationViewModel viewModel);

    /**
     * Returns the stored field unchanged, so it is null before any view model has been set.
     */
    @Nullable
    public GameRegisterationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards to the four-argument overload with DataBindingUtil's default component, keeping the
     * given parent and attach flag.
     */
    @NonNull
    public static FragmentGameRegistrationStudentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameRegistrationStudentBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
       @Nullable Object component) {
        // Inflates the student registration layout; when attachToRoot is true the new view is also
        // added to root.
        return ViewDataBinding.<FragmentGameRegistrationStudentBinding>inflateInternal(inflater, R.layout.fragment_game_registration_student, root, attachToRoot, component);
    }

    /**
     * For when there is no parent container: the view is created detached.
     */
    @NonNull
    public static FragmentGameRegistrationStudentBinding inflate(
       @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameRegistrationStudentBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the root view is not added to any
        // ViewGroup and the caller must place it.
        return ViewDataBinding.<FragmentGameRegistrationStudentBinding>inflateInternal(inflater, R.layout.fragment_game_registration_student, null, false, component);
    }

    /**
     * Wraps a view that already exists, using the default component, instead of inflating a new
     * one.
     */
    public static FragmentGameRegistrationStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameRegistrationStudentBinding bind(@NonNull View view,
       @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for this layout id, and the cast assumes the
        // view was inflated from that same layout.
        return (FragmentGameRegistrationStudentBinding)bind(component, view, R.layout.fragment_game_registration_student);
    }
}

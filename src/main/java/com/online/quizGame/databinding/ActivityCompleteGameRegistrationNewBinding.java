/*
 * Declares the data-binding class for the activity_complete_game_registration_new layout. It holds
 * final references to the registration form's buttons, text inputs and their TextInputLayout
 * wrappers, progress bar, error text and tap-link views, plus a bindable
 * GameRegisterationViewModel. The class is abstract, so a concrete subclass implements
 * setViewModel. The static inflate and bind methods go through ViewDataBinding with the layout id
 * and return the concrete binding that the data-binding component maps to that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public abstract class ActivityCompleteGameRegistrationNewBinding extends ViewDataBinding {
  /**
   * Each view field below is final, assigned once by the constructor, and public so callers can
   * reach the views without calling findViewById.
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
  public final RelativeLayout main;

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
   * The view arguments are assigned in the same order as the fields are declared, and none is
   * checked for null. _localFieldCount is passed unchanged to ViewDataBinding together with the
   * binding component and root.
   */
  protected ActivityCompleteGameRegistrationNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSkip, Button btnSubmit, TextInputEditText etAddress,
      TextInputEditText etBirthday, TextInputEditText etCourseName, TextInputEditText etDistrict,
      TextInputEditText etEmail, TextInputEditText etGender, TextInputEditText etLocation,
      TextInputEditText etMobile, TextInputEditText etName, TextInputEditText etPin,
      TextInputEditText etSchoolName, ConstraintLayout llTap, RelativeLayout main,
      LinearLayout mainContentView, ProgressBar progressBar, TextView registrationTitle,
      TextInputLayout tilAddress, TextInputLayout tilBirthday, TextInputLayout tilCourseName,
      TextInputLayout tilDistrict, TextInputLayout tilEmail, TextInputLayout tilGender,
      TextInputLayout tilLocation, TextInputLayout tilName, TextInputLayout tilPhone,
      TextInputLayout tilPin, TextInputLayout tilSchoolName, TextView tvError,
      AppCompatTextView tvSchoolTapLink, AppCompatTextView tvTapLink) {
    // Java requires the superclass call first, so ViewDataBinding records the root and component
    // before any view field is set.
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
    this.main = main;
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
   * The concrete subclass decides how a new model is stored and applied. getViewModel only reads
   * mViewModel, so it returns whatever that implementation last stored there.
   */
  public abstract void setViewModel(@Nullable GameRegisterationViewModel viewModel);

  @Nullable
  public GameRegisterationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCompleteGameRegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and then defers to the overload that takes a
    // component, so both produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteGameRegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and casts the result to this type. When attachToRoot
    // is true, LayoutInflater adds the new view to root.
    return ViewDataBinding.<ActivityCompleteGameRegistrationNewBinding>inflateInternal(inflater, R.layout.activity_complete_game_registration_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteGameRegistrationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteGameRegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view stays detached and its root layout attributes
    // are not resolved against any parent.
    return ViewDataBinding.<ActivityCompleteGameRegistrationNewBinding>inflateInternal(inflater, R.layout.activity_complete_game_registration_new, null, false, component);
  }

  public static ActivityCompleteGameRegistrationNewBinding bind(@NonNull View view) {
    // Uses the default component, so this behaves like the overload below with
    // DataBindingUtil.getDefaultComponent() passed in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteGameRegistrationNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_complete_game_registration_new, since
    // the layout id passed here picks the concrete binding.
    return (ActivityCompleteGameRegistrationNewBinding)bind(component, view, R.layout.activity_complete_game_registration_new);
  }
}

/*
 * Declares the typed face of a data-binding object for the school search layout: seven view
 * fields, plus static entry points that turn a layout inflater or an existing view into an
 * instance. The variants without a component argument fill in DataBindingUtil's default component.
 * They then fall through to the deprecated variants, which hand the school_search_layout id to
 * ViewDataBinding's shared inflate and bind code. SchoolSearchLayoutBindingImpl supplies the
 * constructor arguments and the rebind logic.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.online.quizGame.R;

public abstract class SchoolSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearchSchool;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvSchool;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvSchoolLabels;

  /**
   * Typed as a plain View, so any view class used at this id in the layout fits.
   */
  @NonNull
  public final View viewLine;

  /**
   * Passes _bindingComponent, _root and _localFieldCount unchanged to ViewDataBinding before
   * storing the views. Only a subclass can call it.
   */
  protected SchoolSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearchSchool, AppCompatImageView ivClose, RecyclerView rvSchool,
      AppCompatTextView tvCancel, AppCompatTextView tvNoDataFound,
      AppCompatTextView tvSchoolLabels, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchSchool = etSearchSchool;
    this.ivClose = ivClose;
    this.rvSchool = rvSchool;
    this.tvCancel = tvCancel;
    this.tvNoDataFound = tvNoDataFound;
    this.tvSchoolLabels = tvSchoolLabels;
    this.viewLine = viewLine;
  }

  @NonNull
  public static SchoolSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component, so the result has no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SchoolSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; the layout id is what ties this class to
    // its layout file.
    return ViewDataBinding.<SchoolSearchLayoutBinding>inflateInternal(inflater, R.layout.school_search_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SchoolSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SchoolSearchLayoutBinding>inflateInternal(inflater, R.layout.school_search_layout, null, false, component);
  }

  @NonNull
  public static SchoolSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it, based on the layout id
    // passed in.
    return (SchoolSearchLayoutBinding)bind(component, view, R.layout.school_search_layout);
  }
}

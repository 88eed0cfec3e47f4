/*
 * Wraps the fragment_single_district layout, whose only exposed view is its root, a
 * ProgressConstraintLayout held in pclItem. All inflate and bind overloads resolve to the data
 * binding base class with R.layout.fragment_single_district, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

public abstract class FragmentSingleDistrictBinding extends ViewDataBinding {
  /**
   * The layout's root view, not a child; the subclass shown fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final ProgressConstraintLayout pclItem;

  protected FragmentSingleDistrictBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressConstraintLayout pclItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pclItem = pclItem;
  }

  @NonNull
  public static FragmentSingleDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, or root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSingleDistrictBinding>inflateInternal(inflater, R.layout.fragment_single_district, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root where it is needed.
    return ViewDataBinding.<FragmentSingleDistrictBinding>inflateInternal(inflater, R.layout.fragment_single_district, null, false, component);
  }

  public static FragmentSingleDistrictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleDistrictBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the view's layout for the cast to hold.
    return (FragmentSingleDistrictBinding)bind(component, view, R.layout.fragment_single_district);
  }
}

/*
 * Gives typed access to the search field, list and label of the country_selections_layouts layout
 * through the data binding library. Callers either inflate the layout or bind an existing view.
 * Both routes end in ViewDataBinding helpers keyed by R.layout.country_selections_layouts. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts, so the result is the same whichever form is used.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.online.androidJalratix.R;

public abstract class CountrySelectionsLayoutsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearchCountrys;

  @NonNull
  public final RecyclerView rvCountrys;

  @NonNull
  public final AppCompatTextView tvCountryLabels;

  /**
   * Receives the three views already resolved and keeps them in final fields; the binding
   * component and local field count go straight to the ViewDataBinding constructor.
   */
  protected CountrySelectionsLayoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearchCountrys, RecyclerView rvCountrys,
      AppCompatTextView tvCountryLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchCountrys = etSearchCountrys;
    this.rvCountrys = rvCountrys;
    this.tvCountryLabels = tvCountryLabels;
  }

  @NonNull
  public static CountrySelectionsLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set on DataBindingUtil at call time, so changing that
    // default later does not affect bindings already made.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountrySelectionsLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountrySelectionsLayoutsBinding>inflateInternal(inflater, R.layout.country_selections_layouts, root, attachToRoot, component);
  }

  @NonNull
  public static CountrySelectionsLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountrySelectionsLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root stays detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<CountrySelectionsLayoutsBinding>inflateInternal(inflater, R.layout.country_selections_layouts, null, false, component);
  }

  public static CountrySelectionsLayoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountrySelectionsLayoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from country_selections_layouts, since that layout id
    // is what ViewDataBinding.bind is told to expect.
    return (CountrySelectionsLayoutsBinding)bind(component, view, R.layout.country_selections_layouts);
  }
}

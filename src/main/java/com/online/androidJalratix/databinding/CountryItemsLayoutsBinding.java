/*
 * Binds one country row: a ConstraintLayout holding two text views, plus a bindable
 * CampCountryCodes item that supplies their text. Callers get an instance through inflate or bind,
 * then give it a row's data with setItem. The implementing subclass stores the item in mItem and
 * schedules the views to refresh, while getItem reads back the same field.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.main.CampCountryCodes;

public abstract class CountryItemsLayoutsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCountrys;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @Bindable
  protected CampCountryCodes mItem;

  /**
   * The three views arrive already resolved and are stored once. The item starts out null until
   * setItem is called.
   */
  protected CountryItemsLayoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCountrys, AppCompatTextView tvCountry, AppCompatTextView tvCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCountrys = clCountrys;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
  }

  /**
   * Left abstract so the layout-specific subclass can both store the item and mark it dirty for
   * the next binding pass. A null item is accepted.
   */
  public abstract void setItem(@Nullable CampCountryCodes item);

  @Nullable
  public CampCountryCodes getItem() {
    // Returns the last value passed to setItem, or null before any call.
    return mItem;
  }

  @NonNull
  public static CountryItemsLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryItemsLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to country_items_layouts. A true attachToRoot needs a non-null root.
    return ViewDataBinding.<CountryItemsLayoutsBinding>inflateInternal(inflater, R.layout.country_items_layouts, root, attachToRoot, component);
  }

  @NonNull
  public static CountryItemsLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryItemsLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller adds it to a parent, for example a list row container.
    return ViewDataBinding.<CountryItemsLayoutsBinding>inflateInternal(inflater, R.layout.country_items_layouts, null, false, component);
  }

  @NonNull
  public static CountryItemsLayoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryItemsLayoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from country_items_layouts.
    return (CountryItemsLayoutsBinding)bind(component, view, R.layout.country_items_layouts);
  }
}

/*
 * Holds the four views of the currency-rates row layout: an up/down image and three fixed-font
 * text views. It creates instances of itself by inflating or binding that layout. It declares no
 * bindable variables, so callers fill the views directly. Every inflate and bind overload without
 * a component funnels into the overload that takes one, passing DataBindingUtil's default
 * component.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public abstract class ItemCurrencyRatesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final AppFixedFontTextView tvCurrency;

  @NonNull
  public final AppFixedFontTextView tvRates;

  @NonNull
  public final AppFixedFontTextView tvValue;

  protected ItemCurrencyRatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUpDown, AppFixedFontTextView tvCurrency, AppFixedFontTextView tvRates,
      AppFixedFontTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpDown = ivUpDown;
    this.tvCurrency = tvCurrency;
    this.tvRates = tvRates;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemCurrencyRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrencyRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_currency_rates into root, attaching it only when attachToRoot
    // is true, and returns the binding created for it.
    return ViewDataBinding.<ItemCurrencyRatesBinding>inflateInternal(inflater, R.layout.item_currency_rates, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrencyRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrencyRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached, so layout parameters that a parent would supply
    // are not applied.
    return ViewDataBinding.<ItemCurrencyRatesBinding>inflateInternal(inflater, R.layout.item_currency_rates, null, false, component);
  }

  public static ItemCurrencyRatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrencyRatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the item_currency_rates layout and casts the resulting
    // binding to this type.
    return (ItemCurrencyRatesBinding)bind(component, view, R.layout.item_currency_rates);
  }
}

/*
 * Abstract data-binding holder for the item_interested_categories layout that exposes its radio
 * button and category text view as public final fields. Callers get an instance through the static
 * methods: the inflate overloads build a new view tree from the layout, while bind wraps a view
 * tree that already exists. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated twin, which calls into ViewDataBinding to
 * create the concrete subclass.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;
import com.online.commons.customView.FixedFontTextView;

public abstract class ItemInterestedCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rbTick;

  @NonNull
  public final FixedFontTextView tvCategory;

  /**
   * Only a concrete subclass calls this, after it has located both child views; _localFieldCount
   * is the number of observable fields that subclass watches.
   */
  protected ItemInterestedCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton rbTick, FixedFontTextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbTick = rbTick;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static ItemInterestedCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInterestedCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used to size the new view's layout params; with it
    // true the new view is also added to root.
    return ViewDataBinding.<ItemInterestedCategoriesBinding>inflateInternal(inflater, R.layout.item_interested_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInterestedCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInterestedCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInterestedCategoriesBinding>inflateInternal(inflater, R.layout.item_interested_categories, null, false, component);
  }

  public static ItemInterestedCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInterestedCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemInterestedCategoriesBinding)bind(component, view, R.layout.item_interested_categories);
  }
}

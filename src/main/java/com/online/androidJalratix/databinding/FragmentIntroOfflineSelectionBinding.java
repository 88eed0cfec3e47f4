/*
 * Gives typed access to the fragment_intro_offline_selection layout through the data-binding
 * runtime. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id,
 * and bind hands an existing view to the runtime. The two-argument and four-argument inflate
 * overloads, and the one-argument bind, fill in DataBindingUtil's default component. The concrete
 * work is done by the subclass that the runtime picks for this layout.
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

public abstract class FragmentIntroOfflineSelectionBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
   * passes 0.
   */
  protected FragmentIntroOfflineSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentIntroOfflineSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, so callers don't
    // have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroOfflineSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime maps to this layout
    // id. attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentIntroOfflineSelectionBinding>inflateInternal(inflater, R.layout.fragment_intro_offline_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroOfflineSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroOfflineSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is created detached, and no parent is available to
    // build its layout params.
    return ViewDataBinding.<FragmentIntroOfflineSelectionBinding>inflateInternal(inflater, R.layout.fragment_intro_offline_selection, null, false, component);
  }

  public static FragmentIntroOfflineSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroOfflineSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binding by layout id. The cast assumes the view was inflated from
    // this layout.
    return (FragmentIntroOfflineSelectionBinding)bind(component, view, R.layout.fragment_intro_offline_selection);
  }
}

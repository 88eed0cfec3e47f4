/*
 * Base class for the drawer header layout's binding. It holds the account and settings image views
 * and offers static factories. Each inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind for R.layout.toolbar_sidenav, and the overloads without a component pass
 * DataBindingUtil's default component.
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

/**
 * Data binding base for toolbar_sidenav, the header of the home screen's drawer. It has no
 * variables; ToolbarSidenavBindingImpl fills the views from the mapped bindings array.
 */
public abstract class ToolbarSidenavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivSettings;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ToolbarSidenavBindingImpl passes 0.
   */
  protected ToolbarSidenavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAccount, ImageView ivSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccount = ivAccount;
    this.ivSettings = ivSettings;
  }

  @NonNull
  public static ToolbarSidenavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload is the single inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSidenavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; when attachToRoot is true, the
    // view is also added to root.
    return ViewDataBinding.<ToolbarSidenavBinding>inflateInternal(inflater, R.layout.toolbar_sidenav, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSidenavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSidenavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given a container's layout params.
    return ViewDataBinding.<ToolbarSidenavBinding>inflateInternal(inflater, R.layout.toolbar_sidenav, null, false, component);
  }

  public static ToolbarSidenavBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSidenavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of a toolbar_sidenav layout; a view from another
    // layout fails here.
    return (ToolbarSidenavBinding)bind(component, view, R.layout.toolbar_sidenav);
  }
}

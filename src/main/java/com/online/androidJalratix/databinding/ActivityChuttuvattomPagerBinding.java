/*
 * Declares the binding for the activity_chuttuvattom_pager layout: a ViewPager2, a TabLayout and
 * the binding of a nested toolbar layout. The protected constructor stores each once, for a
 * subclass to supply. The static inflate and bind overloads fall back to DataBindingUtil's default
 * component and end in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_chuttuvattom_pager.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.online.androidJalratix.R;

public abstract class ActivityChuttuvattomPagerBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  /**
   * The toolbar is itself a binding object rather than a View, so its views are reached through
   * ToolbarMainBinding's own fields.
   */
  public final ToolbarMainBinding toolbar;

  protected ActivityChuttuvattomPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pager, TabLayout tabLayout, ToolbarMainBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public static ActivityChuttuvattomPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChuttuvattomPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityChuttuvattomPagerBinding>inflateInternal(inflater, R.layout.activity_chuttuvattom_pager, root, attachToRoot, component);
  }

  public static ActivityChuttuvattomPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChuttuvattomPagerBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated layout comes back unattached, and
    // the caller must add it to a hierarchy or set it as content.
    return ViewDataBinding.<ActivityChuttuvattomPagerBinding>inflateInternal(inflater, R.layout.activity_chuttuvattom_pager, null, false, component);
  }

  public static ActivityChuttuvattomPagerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChuttuvattomPagerBinding bind(View view,
      Object component) {
    // The view must be the root of activity_chuttuvattom_pager, since the lookup is keyed by that
    // layout id.
    return (ActivityChuttuvattomPagerBinding)bind(component, view, R.layout.activity_chuttuvattom_pager);
  }
}

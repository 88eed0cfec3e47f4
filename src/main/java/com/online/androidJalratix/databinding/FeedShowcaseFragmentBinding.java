/*
 * Declares the data binding for the feed_showcase_fragment layout. Public final fields expose its
 * views, its stub proxies and the included loader binding. Static factories create an instance
 * either by inflating the layout or by wrapping an existing view. Each factory goes through
 * ViewDataBinding, which builds the concrete subclass registered for the layout, so the
 * constructor is called only by that subclass, with views it has already looked up. Overloads that
 * take no component argument use DataBindingUtil's default component.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.commons.databinding.LoadingViewBinding;

public abstract class FeedShowcaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy emptyStub;

  @NonNull
  public final ViewStubProxy errorStub;

  @NonNull
  public final View linesep;

  @NonNull
  public final LoadingViewBinding loader;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final LinearLayout outerLinear;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final RecyclerView rvShowcaseList;

  @NonNull
  public final RecyclerView rvTabList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass can track. The views are stored exactly as given, without null checks.
   */
  protected FeedShowcaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emptyStub, ViewStubProxy errorStub, View linesep, LoadingViewBinding loader,
      NestedScrollView nested, LinearLayout outerLinear, ConstraintLayout pclItem,
      RecyclerView rvShowcaseList, RecyclerView rvTabList, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.linesep = linesep;
    this.loader = loader;
    this.nested = nested;
    this.outerLinear = outerLinear;
    this.pclItem = pclItem;
    this.rvShowcaseList = rvShowcaseList;
    this.rvTabList = rvTabList;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FeedShowcaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedShowcaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.feed_showcase_fragment and builds the binding class
    // registered for that layout id, typed here as this base class.
    return ViewDataBinding.<FeedShowcaseFragmentBinding>inflateInternal(inflater, R.layout.feed_showcase_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeedShowcaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedShowcaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return ViewDataBinding.<FeedShowcaseFragmentBinding>inflateInternal(inflater, R.layout.feed_showcase_fragment, null, false, component);
  }

  public static FeedShowcaseFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedShowcaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated feed_showcase_fragment layout. The library's result
    // is cast to this type.
    return (FeedShowcaseFragmentBinding)bind(component, view, R.layout.feed_showcase_fragment);
  }
}

/*
 * Declares the typed view fields for the fragment_home layout, a HomeViewModel slot, and the
 * static ways to obtain an instance; a concrete subclass fills the fields and implements
 * setViewModel. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_home. Each bind overload ends in the base bind for that layout, so the binding
 * made for the layout is what is returned. The view model stays null until one is set.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.FocusTextView;
import com.online.androidJalratix.ui.customview.NestedScrollableHost;
import com.online.androidJalratix.ui.main.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Proxy for a ViewStub: the error view is inflated from it on demand, so its real view exists
   * only after that.
   */
  @NonNull
  public final ViewStubProxy errorStub;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final FocusTextView marqueeText;

  @NonNull
  public final LinearLayout marqueecontainer;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final LinearLayout subscribeAdContainer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final NestedScrollableHost trendingScrollableHost;

  @NonNull
  public final RecyclerView trendingTopicsRecyclerView;

  /**
   * Also a ViewStub proxy; the progress view exists only once the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy viewProgress;

  @Bindable
  protected HomeViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy errorStub, RecyclerView homeRecyclerView, FocusTextView marqueeText,
      LinearLayout marqueecontainer, ConstraintLayout pclItem, LinearLayout subscribeAdContainer,
      SwipeRefreshLayout swipeLayout, NestedScrollableHost trendingScrollableHost,
      RecyclerView trendingTopicsRecyclerView, ViewStubProxy viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorStub = errorStub;
    this.homeRecyclerView = homeRecyclerView;
    this.marqueeText = marqueeText;
    this.marqueecontainer = marqueecontainer;
    this.pclItem = pclItem;
    this.subscribeAdContainer = subscribeAdContainer;
    this.swipeLayout = swipeLayout;
    this.trendingScrollableHost = trendingScrollableHost;
    this.trendingTopicsRecyclerView = trendingTopicsRecyclerView;
    this.viewProgress = viewProgress;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the new tree is added to root; with
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no container layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_home so that the cast in the next overload
   * matches the binding made for it.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

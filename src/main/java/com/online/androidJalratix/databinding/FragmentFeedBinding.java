/*
 * Base data binding for the feed layout. It exposes the recycler list, the swipe-to-refresh
 * container, an included loading layout and three stubs whose content exists only once inflated.
 * It also holds a bindable view-model slot: setViewModel is left to a subclass, and getViewModel
 * reads back mViewModel. The static factories resolve fragment_feed through the library, using the
 * default component when none is given.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.online.androidJalratix.ui.main.feedlisting.FeedViewModel;
import com.online.commons.databinding.LoadingViewBinding;

public abstract class FragmentFeedBinding extends ViewDataBinding {
  /**
   * A ViewStubProxy wraps a ViewStub, so its layout is absent from the tree until inflated. Check
   * isInflated() before reaching for getRoot() or getBinding().
   */
  @NonNull
  public final ViewStubProxy emptyStub;

  @NonNull
  public final ViewStubProxy errorStub;

  @NonNull
  public final RecyclerView feedRecyclerView;

  /**
   * Binding of the included loading layout, handed in by the subclass constructor.
   */
  @NonNull
  public final LoadingViewBinding loader;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ViewStubProxy viewProgress;

  @Bindable
  protected FeedViewModel mViewModel;

  /**
   * Views arrive in this parameter order from the subclass, and _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emptyStub, ViewStubProxy errorStub, RecyclerView feedRecyclerView,
      LoadingViewBinding loader, ConstraintLayout pclItem, SwipeRefreshLayout swipeLayout,
      ViewStubProxy viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.feedRecyclerView = feedRecyclerView;
    this.loader = loader;
    this.pclItem = pclItem;
    this.swipeLayout = swipeLayout;
    this.viewProgress = viewProgress;
  }

  /**
   * Accepts null; how assigning the model affects pending bindings is decided by the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable FeedViewModel viewModel);

  @Nullable
  public FeedViewModel getViewModel() {
    // Returns null while no model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null and the inflated view is added to it.
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, null, false, component);
  }

  public static FragmentFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving the view against fragment_feed.
    return (FragmentFeedBinding)bind(component, view, R.layout.fragment_feed);
  }
}

/*
 * Declares the data-binding type for the feed showcase layout: the view fields that a binding of
 * that layout exposes, and static factories that create one. The inflate and bind overloads all
 * pass the layout ID R.layout.feed_showcase_fragment1 to ViewDataBinding, which builds the binding
 * and returns it cast to this type. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.commons.databinding.LoadingViewBinding;

public abstract class FeedShowcaseFragment1Binding extends ViewDataBinding {
  /**
   * A proxy for a ViewStub, whose layout is not inflated until the stub is used. errorStub and
   * viewStubProgress work the same way.
   */
  @NonNull
  public final ViewStubProxy emptyStub;

  @NonNull
  public final ViewStubProxy errorStub;

  @NonNull
  public final View linesep;

  /**
   * The binding of an included loading layout, not a plain view.
   */
  @NonNull
  public final LoadingViewBinding loader;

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

  @NonNull
  public final ViewStubProxy viewStubProgress;

  /**
   * _localFieldCount is the number of observable slots the binding tracks. It is passed to
   * ViewDataBinding before any view field is set.
   */
  protected FeedShowcaseFragment1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy emptyStub, ViewStubProxy errorStub, View linesep, LoadingViewBinding loader,
      LinearLayout outerLinear, ConstraintLayout pclItem, RecyclerView rvShowcaseList,
      RecyclerView rvTabList, SwipeRefreshLayout swipeLayout, ViewStubProxy viewStubProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.linesep = linesep;
    this.loader = loader;
    this.outerLinear = outerLinear;
    this.pclItem = pclItem;
    this.rvShowcaseList = rvShowcaseList;
    this.rvTabList = rvTabList;
    this.swipeLayout = swipeLayout;
    this.viewStubProgress = viewStubProgress;
  }

  @NonNull
  public static FeedShowcaseFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedShowcaseFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it when attachToRoot is true, and returns the
    // binding for it.
    return ViewDataBinding.<FeedShowcaseFragment1Binding>inflateInternal(inflater, R.layout.feed_showcase_fragment1, root, attachToRoot, component);
  }

  @NonNull
  public static FeedShowcaseFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedShowcaseFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<FeedShowcaseFragment1Binding>inflateInternal(inflater, R.layout.feed_showcase_fragment1, null, false, component);
  }

  public static FeedShowcaseFragment1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedShowcaseFragment1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree of this layout instead of inflating a new one.
    return (FeedShowcaseFragment1Binding)bind(component, view, R.layout.feed_showcase_fragment1);
  }
}

/*
 * Exposes the views of the fragment_show_case_topics layout through final fields and provides the
 * inflate and bind factories for it. The factories without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which hand
 * R.layout.fragment_show_case_topics to the data binding base class. Here the empty state is an
 * included layout, so empty, error and loader are all child bindings. viewStubProgress wraps a
 * ViewStub whose binding appears only after inflation.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.commons.databinding.EmptyViewBinding;
import com.online.commons.databinding.ErrorViewBinding;
import com.online.commons.databinding.LoadingViewBinding;

public abstract class FragmentShowCaseTopicsBinding extends ViewDataBinding {
  /**
   * The binding of an included layout rather than a view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final LoadingViewBinding loader;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final RecyclerView showCaseRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Proxy for a ViewStub; its getBinding() stays null until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy viewStubProgress;

  protected FragmentShowCaseTopicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyViewBinding empty, ErrorViewBinding error, FrameLayout errorFrame,
      LoadingViewBinding loader, ConstraintLayout pclItem, RecyclerView showCaseRecyclerView,
      SwipeRefreshLayout swipeLayout, ViewStubProxy viewStubProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.error = error;
    this.errorFrame = errorFrame;
    this.loader = loader;
    this.pclItem = pclItem;
    this.showCaseRecyclerView = showCaseRecyclerView;
    this.swipeLayout = swipeLayout;
    this.viewStubProgress = viewStubProgress;
  }

  @NonNull
  public static FragmentShowCaseTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowCaseTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new root is added to root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentShowCaseTopicsBinding>inflateInternal(inflater, R.layout.fragment_show_case_topics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowCaseTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowCaseTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller places it.
    return ViewDataBinding.<FragmentShowCaseTopicsBinding>inflateInternal(inflater, R.layout.fragment_show_case_topics, null, false, component);
  }

  public static FragmentShowCaseTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowCaseTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding for this view; the cast relies on that
    // layout being fragment_show_case_topics.
    return (FragmentShowCaseTopicsBinding)bind(component, view, R.layout.fragment_show_case_topics);
  }
}

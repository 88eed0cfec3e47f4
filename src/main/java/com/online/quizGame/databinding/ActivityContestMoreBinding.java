/*
 * Defines the binding type for the activity_contest_more layout. It exposes the toolbar, progress
 * bar, ProgressConstraintLayout, nested scroll view and RecyclerView as final fields, along with a
 * bindable ContestMoreViewModel. The static inflate and bind methods produce a concrete binding
 * through the data binding library, using the default binding component unless one is passed in.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.online.commons.customView.ProgressConstraintLayout;
import com.online.quizGame.R;
import com.online.quizGame.ui.contestMore.ContestMoreViewModel;

public abstract class ActivityContestMoreBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContestWon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the concrete setViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected ContestMoreViewModel mViewModel;

  protected ActivityContestMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScroll, ProgressConstraintLayout pclItem, ProgressBar progress,
      RecyclerView rvContestWon, Toolbar toolbar) {
    // _localFieldCount is the number of observed fields the concrete class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScroll = nestedScroll;
    this.pclItem = pclItem;
    this.progress = progress;
    this.rvContestWon = rvContestWon;
    this.toolbar = toolbar;
  }

  /**
   * Each subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ContestMoreViewModel viewModel);

  @Nullable
  public ContestMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContestMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id; attachToRoot decides whether the result is added to
    // root.
    return ViewDataBinding.<ActivityContestMoreBinding>inflateInternal(inflater, R.layout.activity_contest_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContestMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityContestMoreBinding>inflateInternal(inflater, R.layout.activity_contest_more, null, false, component);
  }

  public static ActivityContestMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContestMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_contest_more; the result is cast to this type.
    return (ActivityContestMoreBinding)bind(component, view, R.layout.activity_contest_more);
  }
}

/*
 * Holds typed references to the views of the activity_contest_dashboard layout and to the
 * ContestDashBoardViewModel they display. Instances come either from inflating that layout or from
 * binding a view that already holds it. Each inflate or bind overload without a component argument
 * passes DataBindingUtil's default component to its deprecated counterpart. That counterpart hands
 * the layout id to the ViewDataBinding base. setViewModel is abstract, so storing the view model
 * is left to a concrete subclass.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.online.quizGame.R;
import com.online.quizGame.ui.dashboard.ContestDashBoardViewModel;

public abstract class ActivityContestDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView dataTotalPoints;

  @NonNull
  public final Toolbar htabToolbar;

  @NonNull
  public final LinearLayout layoutTotalPoints;

  @NonNull
  public final ProgressBar progressBarInfo;

  @NonNull
  public final RecyclerView recyclerTitle;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView userCollege;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @Bindable
  protected ContestDashBoardViewModel mViewModel;

  /**
   * Only stores views the caller has already located. _localFieldCount tells the base class how
   * many observable fields this binding can watch at once.
   */
  protected ActivityContestDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerLayout, TextView dataTotalPoints,
      Toolbar htabToolbar, LinearLayout layoutTotalPoints, ProgressBar progressBarInfo,
      RecyclerView recyclerTitle, TextView textEdit, TextView userCollege, TextView userEmail,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.dataTotalPoints = dataTotalPoints;
    this.htabToolbar = htabToolbar;
    this.layoutTotalPoints = layoutTotalPoints;
    this.progressBarInfo = progressBarInfo;
    this.recyclerTitle = recyclerTitle;
    this.textEdit = textEdit;
    this.userCollege = userCollege;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable ContestDashBoardViewModel viewModel);

  @Nullable
  public ContestDashBoardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContestDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContestDashboardBinding>inflateInternal(inflater, R.layout.activity_contest_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContestDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContestDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ActivityContestDashboardBinding>inflateInternal(inflater, R.layout.activity_contest_dashboard, null, false, component);
  }

  public static ActivityContestDashboardBinding bind(@NonNull View view) {
    // Looks up the binding for a view that was already inflated from activity_contest_dashboard.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContestDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout id, so the view passed to bind must be the
    // root of that layout.
    return (ActivityContestDashboardBinding)bind(component, view, R.layout.activity_contest_dashboard);
  }
}

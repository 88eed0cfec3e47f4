/*
 * Declares the view fields and the view-model slot for the dashboard layout's binding, plus the
 * static ways to obtain it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_dashboard. Both bind overloads resolve the binding for an already inflated
 * view. The overloads without a component pass DataBindingUtil's default component. Subclasses
 * supply setViewModel and the logic that applies model values to these views.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.online.quizGame.R;
import com.online.quizGame.ui.dashboard.DashboardViewModel;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMoreContestWon;

  @NonNull
  public final CardView cvParticipations;

  @NonNull
  public final CardView cvWinnings;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBarInfo;

  @NonNull
  public final RecyclerView rvContestWon;

  @NonNull
  public final RecyclerView rvMyParticipation;

  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views are
   * stored once in final fields.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView btnMoreContestWon, CardView cvParticipations, CardView cvWinnings,
                                     TextView errorText, ProgressBar progressBarInfo, RecyclerView rvContestWon,
                                     RecyclerView rvMyParticipation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreContestWon = btnMoreContestWon;
    this.cvParticipations = cvParticipations;
    this.cvWinnings = cvWinnings;
    this.errorText = errorText;
    this.progressBarInfo = progressBarInfo;
    this.rvContestWon = rvContestWon;
    this.rvMyParticipation = rvMyParticipation;
  }

  /**
   * Implementations store the model and request a rebind; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from fragment_dashboard; the base bind
    // resolves the binding registered for that layout id.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}

/*
 * Declares the data-binding holder for the daily winners layout, pairing nine typed views with a
 * bindable DailyWinnersViewModel slot. Static factories either inflate fragment_daily_winners
 * through ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind.
 * When no component is given, they use the default one. setViewModel is abstract, so the concrete
 * binding returned by these factories supplies it.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.online.quizGame.R;
import com.online.quizGame.ui.dailyWinners.DailyWinnersViewModel;

public abstract class FragmentDailyWinnersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final CardView card1;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView noContentText;

  /**
   * progressBar is a RelativeLayout, so only View and ViewGroup methods apply to it.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView rvMonthlyWinners;

  @NonNull
  public final TextView tvDate;

  /**
   * Null until setViewModel is called with a model; getViewModel returns whatever was stored last,
   * including null.
   */
  @Bindable
  protected DailyWinnersViewModel mViewModel;

  protected FragmentDailyWinnersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView arrow, CardView card1,
      ConstraintLayout clDate, LinearLayout errorLayout, TextView noContentText,
      RelativeLayout progressBar, RecyclerView rvMonthlyWinners, TextView tvDate) {
    // _localFieldCount is passed straight to the base class, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.arrow = arrow;
    this.card1 = card1;
    this.clDate = clDate;
    this.errorLayout = errorLayout;
    this.noContentText = noContentText;
    this.progressBar = progressBar;
    this.rvMonthlyWinners = rvMonthlyWinners;
    this.tvDate = tvDate;
  }

  public abstract void setViewModel(@Nullable DailyWinnersViewModel viewModel);

  @Nullable
  public DailyWinnersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDailyWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id and this binding class must correspond.
    return ViewDataBinding.<FragmentDailyWinnersBinding>inflateInternal(inflater, R.layout.fragment_daily_winners, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root comes back
    // detached.
    return ViewDataBinding.<FragmentDailyWinnersBinding>inflateInternal(inflater, R.layout.fragment_daily_winners, null, false, component);
  }

  @NonNull
  public static FragmentDailyWinnersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyWinnersBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout over the existing view; the cast narrows the base
    // ViewDataBinding result.
    return (FragmentDailyWinnersBinding)bind(component, view, R.layout.fragment_daily_winners);
  }
}

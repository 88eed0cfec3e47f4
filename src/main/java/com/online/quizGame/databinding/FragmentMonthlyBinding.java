/*
 * Holds typed references to the views of the fragment_monthly layout and to the MonthlyViewModel
 * behind them. Instances come from inflating that layout or from binding a view that already holds
 * it. Overloads without a component pass DataBindingUtil's default component on to their
 * deprecated counterparts. Those counterparts give the layout id to the ViewDataBinding base.
 * Storing the view model through setViewModel is left to a concrete subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.online.quizGame.R;
import com.online.quizGame.ui.monthly.MonthlyViewModel;

public abstract class FragmentMonthlyBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTop;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatImageView ivLeftImage;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView rvMonthTitle;

  @NonNull
  public final RecyclerView rvMonthlyWinners;

  @NonNull
  public final TextView tvSelectedYear;

  @NonNull
  public final TextView tvTopContent;

  @Bindable
  protected MonthlyViewModel mViewModel;

  /**
   * Stores the already located views unchanged. _localFieldCount is the number of observable
   * fields the base class may track.
   */
  protected FragmentMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvTop, LinearLayout errorLayout, AppCompatImageView ivLeftImage,
      RelativeLayout progressBar, RecyclerView rvMonthTitle, RecyclerView rvMonthlyWinners,
      TextView tvSelectedYear, TextView tvTopContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTop = cvTop;
    this.errorLayout = errorLayout;
    this.ivLeftImage = ivLeftImage;
    this.progressBar = progressBar;
    this.rvMonthTitle = rvMonthTitle;
    this.rvMonthlyWinners = rvMonthlyWinners;
    this.tvSelectedYear = tvSelectedYear;
    this.tvTopContent = tvTopContent;
  }

  public abstract void setViewModel(@Nullable MonthlyViewModel viewModel);

  @Nullable
  public MonthlyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root, which may be
    // null, only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonthlyBinding>inflateInternal(inflater, R.layout.fragment_monthly, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentMonthlyBinding>inflateInternal(inflater, R.layout.fragment_monthly, null, false, component);
  }

  @NonNull
  public static FragmentMonthlyBinding bind(@NonNull View view) {
    // Retrieves or creates the binding for a view that was already inflated from fragment_monthly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_monthly, so only the root of that layout
    // should be passed.
    return (FragmentMonthlyBinding)bind(component, view, R.layout.fragment_monthly);
  }
}

/*
 * Declares the data-binding holder for the contest prize layout: eight typed view references and a
 * bindable ContestPrizeViewModel slot that a concrete subclass fills in through setViewModel.
 * Every static factory reaches ViewDataBinding, through inflateInternal for a fresh inflation or
 * through bind for an existing view, always with the layout fragment_contest_prize. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.quizGame.R;
import com.online.quizGame.ui.contestPrize.ContestPrizeViewModel;

public abstract class FragmentContestPrizeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final TextView giftCode;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ShapeableImageView giftImagePopup;

  @NonNull
  public final AppCompatImageView ivCopyIcon;

  @NonNull
  public final ProgressBar progressBarSmall;

  @NonNull
  public final TextView titleCode;

  @NonNull
  public final TextView tvOk;

  /**
   * Holds the last model given to setViewModel; it stays null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected ContestPrizeViewModel mViewModel;

  protected FragmentContestPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout codeLayout, TextView giftCode, ImageView giftIcon,
      ShapeableImageView giftImagePopup, AppCompatImageView ivCopyIcon,
      ProgressBar progressBarSmall, TextView titleCode, TextView tvOk) {
    // _localFieldCount tells the base class how many observable slots to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLayout = codeLayout;
    this.giftCode = giftCode;
    this.giftIcon = giftIcon;
    this.giftImagePopup = giftImagePopup;
    this.ivCopyIcon = ivCopyIcon;
    this.progressBarSmall = progressBarSmall;
    this.titleCode = titleCode;
    this.tvOk = tvOk;
  }

  /**
   * Abstract so the concrete binding can store the model and schedule a rebind of the views that
   * depend on it.
   */
  public abstract void setViewModel(@Nullable ContestPrizeViewModel viewModel);

  @Nullable
  public ContestPrizeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContestPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContestPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id must correspond to a binding of this
    // class.
    return ViewDataBinding.<FragmentContestPrizeBinding>inflateInternal(inflater, R.layout.fragment_contest_prize, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContestPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContestPrizeBinding>inflateInternal(inflater, R.layout.fragment_contest_prize, null, false, component);
  }

  @NonNull
  public static FragmentContestPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContestPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id over the existing view, hence the
    // cast.
    return (FragmentContestPrizeBinding)bind(component, view, R.layout.fragment_contest_prize);
  }
}

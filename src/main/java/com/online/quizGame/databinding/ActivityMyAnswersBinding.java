/*
 * Holds typed, non-null references to eight views of the activity_my_answers layout, plus the
 * MyAnswersViewModel variable that drives them. Every static inflate and bind method ends in the
 * data binding library's inflateInternal or bind, called with that layout id, and the result is
 * cast to this type. A caller first inflates or binds, then hands over a view model through the
 * abstract setViewModel. ActivityMyAnswersBindingImpl implements setViewModel by storing the model
 * in mViewModel and scheduling a rebind.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.online.quizGame.R;
import com.online.quizGame.ui.myAnswers.MyAnswersViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityMyAnswersBinding extends ViewDataBinding {
  @NonNull
  public final TextView answersLoading;

  @NonNull
  public final Button btRetryClose;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RelativeLayout errorRel;

  @NonNull
  public final TextView errorViewAnswers;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressRel;

  @NonNull
  public final ViewPager2 vpAnswers;

  /**
   * Read by the concrete binding on each rebind. getViewModel returns it unchanged, so it stays
   * null until setViewModel is called.
   */
  @Bindable
  protected MyAnswersViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored exactly as given, so the subclass must pass them in this order, taken from its own
   * bindings array.
   */
  protected ActivityMyAnswersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answersLoading, Button btRetryClose, DotsIndicator dotsIndicator,
      RelativeLayout errorRel, TextView errorViewAnswers, ProgressBar progress,
      RelativeLayout progressRel, ViewPager2 vpAnswers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersLoading = answersLoading;
    this.btRetryClose = btRetryClose;
    this.dotsIndicator = dotsIndicator;
    this.errorRel = errorRel;
    this.errorViewAnswers = errorViewAnswers;
    this.progress = progress;
    this.progressRel = progressRel;
    this.vpAnswers = vpAnswers;
  }

  public abstract void setViewModel(@Nullable MyAnswersViewModel viewModel);

  @Nullable
  public MyAnswersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component. Use this form unless a custom DataBindingComponent is
    // needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument reaches inflateInternal unchanged. The parent and attach flag behave
    // as they do for LayoutInflater.
    return ViewDataBinding.<ActivityMyAnswersBinding>inflateInternal(inflater, R.layout.activity_my_answers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and attachToRoot false, so the new root is not
    // added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent's layout parameters are applied while the layout is inflated.
    return ViewDataBinding.<ActivityMyAnswersBinding>inflateInternal(inflater, R.layout.activity_my_answers, null, false, component);
  }

  public static ActivityMyAnswersBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAnswersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_my_answers layout, because bind resolves
    // the binding from that layout id.
    return (ActivityMyAnswersBinding)bind(component, view, R.layout.activity_my_answers);
  }
}

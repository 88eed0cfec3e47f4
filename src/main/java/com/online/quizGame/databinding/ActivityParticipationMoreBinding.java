/*
 * Holds typed, non-null references to thirteen views of the activity_participation_more layout,
 * plus the ParticipationMoreViewModel variable bound to it. Every static inflate and bind method
 * ends in the data binding library's inflateInternal or bind, called with that layout id, and the
 * result is cast to this type. The view model is supplied through the abstract setViewModel.
 * ActivityParticipationMoreBindingImpl implements it by storing the model and scheduling a rebind,
 * which sets the visibility of errorLayout and progressBar. The remaining views are exposed for
 * callers to use directly, for example to fill rvPlays or the text fields.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.quizGame.R;
import com.online.quizGame.ui.participation.ParticipationMoreViewModel;

public abstract class ActivityParticipationMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final Toolbar htabToolbar;

  @NonNull
  public final ShapeableImageView ivContest;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPlays;

  @NonNull
  public final TextView tvContestName;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView txtContest;

  @NonNull
  public final TextView txtTotalPoints;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Read by the concrete binding during each rebind. It stays null until setViewModel is called,
   * and getViewModel returns it as stored.
   */
  @Bindable
  protected ParticipationMoreViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * thirteen views are kept exactly as passed, so the subclass must supply them in this parameter
   * order from its bindings array.
   */
  protected ActivityParticipationMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorLayout, Toolbar htabToolbar,
      ShapeableImageView ivContest, NestedScrollView nestedScroll, TextView playCount,
      ProgressBar progressBar, RecyclerView rvPlays, TextView tvContestName,
      TextView tvTotalPoints, TextView txtContest, TextView txtTotalPoints, View v1, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.htabToolbar = htabToolbar;
    this.ivContest = ivContest;
    this.nestedScroll = nestedScroll;
    this.playCount = playCount;
    this.progressBar = progressBar;
    this.rvPlays = rvPlays;
    this.tvContestName = tvContestName;
    this.tvTotalPoints = tvTotalPoints;
    this.txtContest = txtContest;
    this.txtTotalPoints = txtTotalPoints;
    this.v1 = v1;
    this.v2 = v2;
  }

  public abstract void setViewModel(@Nullable ParticipationMoreViewModel viewModel);

  @Nullable
  public ParticipationMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityParticipationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent. This is the usual entry point when the caller has a
    // parent view group.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParticipationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_participation_more through the library's inflateInternal. The parent and
    // attachToRoot behave as they do for LayoutInflater, and component is forwarded unchanged.
    return ViewDataBinding.<ActivityParticipationMoreBinding>inflateInternal(inflater, R.layout.activity_participation_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParticipationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, the form an activity uses before calling setContentView with
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParticipationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent's layout parameters are applied to the inflated root.
    return ViewDataBinding.<ActivityParticipationMoreBinding>inflateInternal(inflater, R.layout.activity_participation_more, null, false, component);
  }

  public static ActivityParticipationMoreBinding bind(@NonNull View view) {
    // For a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParticipationMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_participation_more layout, since bind
    // resolves the binding from that layout id.
    return (ActivityParticipationMoreBinding)bind(component, view, R.layout.activity_participation_more);
  }
}

/*
 * Gives typed access to the views of the activity_timer_quiz_intro layout and holds a bindable
 * view model slot. Each field holds one view whose id appears in the layout; the protected
 * constructor only stores the views its subclass passes in. The static inflate and bind methods
 * hand R.layout.activity_timer_quiz_intro to ViewDataBinding, which returns the concrete subclass
 * instance. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(). Callers read views through the fields and push state in
 * with setViewModel, whose body each subclass supplies.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.android.material.imageview.ShapeableImageView;
import com.online.quizGame.R;
import com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel;

/**
 * setViewModel has no body here, so every instance is a subclass, obtained through inflate or bind
 * rather than built directly.
 */
public abstract class ActivityTimerQuizIntroBinding extends ViewDataBinding {
  /**
   * Field names are the layout ids in camel case: R.id.animation_view becomes animationView and
   * R.id.error_text becomes errorText, while ids already in camel case, such as GiftImageIntro,
   * keep their spelling and casing.
   */
  @NonNull
  public final ImageView GiftImageIntro;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar brightcoveProgress;

  @NonNull
  public final TextView brightcoveText;

  @NonNull
  public final TextView btnDashBoard;

  @NonNull
  public final TextView btnGameRules;

  @NonNull
  public final BrightcoveExoPlayerVideoView bvvVideo;

  @NonNull
  public final ConstraintLayout clDashboard;

  @NonNull
  public final ConstraintLayout clGameSponsor;

  @NonNull
  public final ConstraintLayout clTimer;

  @NonNull
  public final ConstraintLayout clTimerDetails;

  @NonNull
  public final CardView cvPrizeInfo;

  @NonNull
  public final View dummy;

  @NonNull
  public final RelativeLayout errorRelative;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView finalanimText;

  @NonNull
  public final TextView howtoPlayTimer;

  @NonNull
  public final ImageView imageViewRound;

  @NonNull
  public final AppCompatImageView ivAddToCalander;

  @NonNull
  public final ShapeableImageView ivQuizSponsor;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final TextView joinGame;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView loginNow;

  @NonNull
  public final NestedScrollView nestedScrlView;

  @NonNull
  public final TextView prizeInfoText;

  @NonNull
  public final RelativeLayout progressBarRelative;

  @NonNull
  public final TextView textViewLets;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGamesStartsIn;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLoggedInUser;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView txtHour;

  @NonNull
  public final TextView txtMinute;

  @Bindable
  protected TimedQuizIntroViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views arrive already
   * cast and are matched by position, so the argument order must follow the parameter list exactly
   * or views land in the wrong fields.
   */
  protected ActivityTimerQuizIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView GiftImageIntro, LottieAnimationView animationView, ProgressBar brightcoveProgress,
      TextView brightcoveText, TextView btnDashBoard, TextView btnGameRules,
      BrightcoveExoPlayerVideoView bvvVideo, ConstraintLayout clDashboard,
      ConstraintLayout clGameSponsor, ConstraintLayout clTimer, ConstraintLayout clTimerDetails,
      CardView cvPrizeInfo, View dummy, RelativeLayout errorRelative, TextView errorText,
      TextView finalanimText, TextView howtoPlayTimer, ImageView imageViewRound,
      AppCompatImageView ivAddToCalander, ShapeableImageView ivQuizSponsor,
      AppCompatImageView ivShare, TextView joinGame, LinearLayout linear, TextView loginNow,
      NestedScrollView nestedScrlView, TextView prizeInfoText, RelativeLayout progressBarRelative,
      TextView textViewLets, TextView title, TextView tvGamesStartsIn, TextView tvHour,
      TextView tvLoggedInUser, TextView tvMinute, TextView tvSeconds, TextView txtHour,
      TextView txtMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.GiftImageIntro = GiftImageIntro;
    this.animationView = animationView;
    this.brightcoveProgress = brightcoveProgress;
    this.brightcoveText = brightcoveText;
    this.btnDashBoard = btnDashBoard;
    this.btnGameRules = btnGameRules;
    this.bvvVideo = bvvVideo;
    this.clDashboard = clDashboard;
    this.clGameSponsor = clGameSponsor;
    this.clTimer = clTimer;
    this.clTimerDetails = clTimerDetails;
    this.cvPrizeInfo = cvPrizeInfo;
    this.dummy = dummy;
    this.errorRelative = errorRelative;
    this.errorText = errorText;
    this.finalanimText = finalanimText;
    this.howtoPlayTimer = howtoPlayTimer;
    this.imageViewRound = imageViewRound;
    this.ivAddToCalander = ivAddToCalander;
    this.ivQuizSponsor = ivQuizSponsor;
    this.ivShare = ivShare;
    this.joinGame = joinGame;
    this.linear = linear;
    this.loginNow = loginNow;
    this.nestedScrlView = nestedScrlView;
    this.prizeInfoText = prizeInfoText;
    this.progressBarRelative = progressBarRelative;
    this.textViewLets = textViewLets;
    this.title = title;
    this.tvGamesStartsIn = tvGamesStartsIn;
    this.tvHour = tvHour;
    this.tvLoggedInUser = tvLoggedInUser;
    this.tvMinute = tvMinute;
    this.tvSeconds = tvSeconds;
    this.txtHour = txtHour;
    this.txtMinute = txtMinute;
  }

  /**
   * Subclasses store the model, mark it dirty and schedule a rebind; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable TimedQuizIntroViewModel viewModel);

  @Nullable
  public TimedQuizIntroViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent true the inflated root is added to parent, as in LayoutInflater.inflate;
   * parent may be null only when nothing is attached.
   */
  public static ActivityTimerQuizIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerQuizIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for this layout id,
    // typed through the explicit generic argument.
    return ViewDataBinding.<ActivityTimerQuizIntroBinding>inflateInternal(inflater, R.layout.activity_timer_quiz_intro, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attach, so no parent layout params are applied to the root.
   */
  public static ActivityTimerQuizIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerQuizIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimerQuizIntroBinding>inflateInternal(inflater, R.layout.activity_timer_quiz_intro, null, false, component);
  }

  /**
   * For a view already inflated from activity_timer_quiz_intro; the views are wired without
   * inflating the layout again.
   */
  public static ActivityTimerQuizIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerQuizIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout resolves to a subclass of this type.
    return (ActivityTimerQuizIntroBinding)bind(component, view, R.layout.activity_timer_quiz_intro);
  }
}

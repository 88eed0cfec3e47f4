/*
 * Binds the main timed quiz layout. Its LinearLayout root holds a back image, a sponsor image,
 * question counter texts, error texts with an error image and two buttons, a ProgressBar, a
 * RelativeLayout with the id progress_bar, and the quiz area. The quiz area is a separate layout
 * bound through TimedQuizGameInnerLayoutBinding, so its views are reached through quizLayout
 * rather than through this class. bind resolves each child by id in a fixed order and throws on
 * the first absent one. Both inflate overloads forward to bind, so every instance has all its
 * public fields set.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class TimedQuizGameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backGameConfirm;

  @NonNull
  public final Button btErrorClose;

  @NonNull
  public final Button btErrorWinnerList;

  @NonNull
  public final TextView errorCause;

  @NonNull
  public final TextView errorCauseSub;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout errorRelativeQuiz;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ProgressBar gameProgress;

  @NonNull
  public final ImageView gameSponsorView;

  /**
   * Despite its name this field is a RelativeLayout, not a ProgressBar; the ProgressBar is
   * gameProgress.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final LinearLayout questionNoLin;

  @NonNull
  public final TextView questionNoOutOf;

  @NonNull
  public final TextView questionNoloading;

  @NonNull
  public final TimedQuizGameInnerLayoutBinding quizLayout;

  @NonNull
  public final LinearLayout quizView;

  private TimedQuizGameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backGameConfirm, @NonNull Button btErrorClose,
      @NonNull Button btErrorWinnerList, @NonNull TextView errorCause,
      @NonNull TextView errorCauseSub, @NonNull ImageView errorImage,
      @NonNull LinearLayout errorRelativeQuiz, @NonNull TextView errorSubtitle,
      @NonNull TextView errorTitle, @NonNull ProgressBar gameProgress,
      @NonNull ImageView gameSponsorView, @NonNull RelativeLayout progressBar,
      @NonNull LinearLayout questionNoLin, @NonNull TextView questionNoOutOf,
      @NonNull TextView questionNoloading, @NonNull TimedQuizGameInnerLayoutBinding quizLayout,
      @NonNull LinearLayout quizView) {
    this.rootView = rootView;
    this.backGameConfirm = backGameConfirm;
    this.btErrorClose = btErrorClose;
    this.btErrorWinnerList = btErrorWinnerList;
    this.errorCause = errorCause;
    this.errorCauseSub = errorCauseSub;
    this.errorImage = errorImage;
    this.errorRelativeQuiz = errorRelativeQuiz;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.gameProgress = gameProgress;
    this.gameSponsorView = gameSponsorView;
    this.progressBar = progressBar;
    this.questionNoLin = questionNoLin;
    this.questionNoOutOf = questionNoOutOf;
    this.questionNoloading = questionNoloading;
    this.quizLayout = quizLayout;
    this.quizView = quizView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimedQuizGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root element of the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimedQuizGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timed_quiz_game_layout, parent, false);
    if (attachToParent) {
      // The view is attached after inflation, so a true attachToParent with a null parent fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimedQuizGameLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.back_game_confirm;
      ImageView backGameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (backGameConfirm == null) {
        break missingId;
      }

      id = R.id.bt_error_close;
      Button btErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (btErrorClose == null) {
        break missingId;
      }

      id = R.id.bt_error_winnerList;
      Button btErrorWinnerList = ViewBindings.findChildViewById(rootView, id);
      if (btErrorWinnerList == null) {
        break missingId;
      }

      id = R.id.errorCause;
      TextView errorCause = ViewBindings.findChildViewById(rootView, id);
      if (errorCause == null) {
        break missingId;
      }

      id = R.id.errorCauseSub;
      TextView errorCauseSub = ViewBindings.findChildViewById(rootView, id);
      if (errorCauseSub == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorRelativeQuiz;
      LinearLayout errorRelativeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (errorRelativeQuiz == null) {
        break missingId;
      }

      id = R.id.errorSubtitle;
      TextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.gameProgress;
      ProgressBar gameProgress = ViewBindings.findChildViewById(rootView, id);
      if (gameProgress == null) {
        break missingId;
      }

      id = R.id.gameSponsorView;
      ImageView gameSponsorView = ViewBindings.findChildViewById(rootView, id);
      if (gameSponsorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionNoLin;
      LinearLayout questionNoLin = ViewBindings.findChildViewById(rootView, id);
      if (questionNoLin == null) {
        break missingId;
      }

      id = R.id.questionNoOutOf;
      TextView questionNoOutOf = ViewBindings.findChildViewById(rootView, id);
      if (questionNoOutOf == null) {
        break missingId;
      }

      id = R.id.questionNoloading;
      TextView questionNoloading = ViewBindings.findChildViewById(rootView, id);
      if (questionNoloading == null) {
        break missingId;
      }

      id = R.id.quiz_layout;
      // Looked up as a plain View because its type is checked inside the inner bind, not here.
      View quizLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizLayout == null) {
        break missingId;
      }
      // Runs before quiz_view is checked. A missing inner view therefore throws the inner layout's
      // exception, naming an inner id such as question_tv, even if quiz_view is also absent. A
      // quiz_layout view that is not a RelativeLayout throws ClassCastException inside the inner
      // bind.
      TimedQuizGameInnerLayoutBinding binding_quizLayout = TimedQuizGameInnerLayoutBinding.bind(quizLayout);

      id = R.id.quiz_view;
      LinearLayout quizView = ViewBindings.findChildViewById(rootView, id);
      if (quizView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new TimedQuizGameLayoutBinding((LinearLayout) rootView, backGameConfirm, btErrorClose,
          btErrorWinnerList, errorCause, errorCauseSub, errorImage, errorRelativeQuiz,
          errorSubtitle, errorTitle, gameProgress, gameSponsorView, progressBar, questionNoLin,
          questionNoOutOf, questionNoloading, binding_quizLayout, quizView);
    }
    // Reached only through a break above, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

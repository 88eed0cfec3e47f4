/*
 * Binds the timed quiz inner layout, whose ConstraintLayout root holds three kinds of group: text
 * views, images with a progress bar, and LinearLayout, RelativeLayout and RecyclerView containers.
 * inflate creates the views from the layout resource and hands the root to bind. bind fetches all
 * eleven children in a fixed order and stops at the first one that is absent. After a successful
 * bind, every field is non-null and refers to a view under the root, so callers read and change
 * the screen through these fields rather than searching by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class LayoutTimedQuizInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerCorrectText;

  @NonNull
  public final ImageView imageAnswer;

  @NonNull
  public final ProgressBar innerProgressBarQuiz;

  @NonNull
  public final LinearLayout llAnswerValidity;

  @NonNull
  public final RelativeLayout rlTimerLayout;

  /**
   * Only the RecyclerView itself is bound here. An adapter and a layout manager must be set
   * elsewhere before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final ImageView stopwatch;

  @NonNull
  public final TextView timerText2;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionHint;

  @NonNull
  public final TextView tvQuestionNo;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private LayoutTimedQuizInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerCorrectText, @NonNull ImageView imageAnswer,
      @NonNull ProgressBar innerProgressBarQuiz, @NonNull LinearLayout llAnswerValidity,
      @NonNull RelativeLayout rlTimerLayout, @NonNull RecyclerView rvAnswerList,
      @NonNull ImageView stopwatch, @NonNull TextView timerText2, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionHint, @NonNull TextView tvQuestionNo) {
    this.rootView = rootView;
    this.answerCorrectText = answerCorrectText;
    this.imageAnswer = imageAnswer;
    this.innerProgressBarQuiz = innerProgressBarQuiz;
    this.llAnswerValidity = llAnswerValidity;
    this.rlTimerLayout = rlTimerLayout;
    this.rvAnswerList = rvAnswerList;
    this.stopwatch = stopwatch;
    this.timerText2 = timerText2;
    this.tvQuestion = tvQuestion;
    this.tvQuestionHint = tvQuestionHint;
    this.tvQuestionNo = tvQuestionNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimedQuizInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimedQuizInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to resolve layout attributes; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_timed_quiz_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimedQuizInnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that failed,
    // and later views are never searched.
    missingId: {
      id = R.id.answerCorrectText;
      TextView answerCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (answerCorrectText == null) {
        break missingId;
      }

      id = R.id.imageAnswer;
      ImageView imageAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imageAnswer == null) {
        break missingId;
      }

      // Resource ids and field names differ in style: inner_progress_bar_quiz becomes
      // innerProgressBarQuiz. Search the layout by the id, not by the field name.
      id = R.id.inner_progress_bar_quiz;
      ProgressBar innerProgressBarQuiz = ViewBindings.findChildViewById(rootView, id);
      if (innerProgressBarQuiz == null) {
        break missingId;
      }

      id = R.id.llAnswerValidity;
      LinearLayout llAnswerValidity = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerValidity == null) {
        break missingId;
      }

      id = R.id.rlTimerLayout;
      RelativeLayout rlTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTimerLayout == null) {
        break missingId;
      }

      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.stopwatch;
      ImageView stopwatch = ViewBindings.findChildViewById(rootView, id);
      if (stopwatch == null) {
        break missingId;
      }

      // Likewise timer_text_2 maps to timerText2, so a renamed id in the layout must be changed
      // here too.
      id = R.id.timer_text_2;
      TextView timerText2 = ViewBindings.findChildViewById(rootView, id);
      if (timerText2 == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionHint;
      TextView tvQuestionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHint == null) {
        break missingId;
      }

      id = R.id.tvQuestionNo;
      TextView tvQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all eleven children were found.
      return new LayoutTimedQuizInnerBinding((ConstraintLayout) rootView, answerCorrectText,
          imageAnswer, innerProgressBarQuiz, llAnswerValidity, rlTimerLayout, rvAnswerList,
          stopwatch, timerText2, tvQuestion, tvQuestionHint, tvQuestionNo);
    }
    // Example: if only tvQuestionHint is missing, the ten earlier lookups succeed, id is
    // R.id.tvQuestionHint, tvQuestionNo is never looked up, and the exception names the hint id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the question layout, whose root is a RelativeLayout holding question number, text and hint
 * views, an answer image, a RecyclerView of answers, a ProgressBar, and a timer group with a
 * stopwatch image and text. bind looks up each of the ten child views by id in a fixed order,
 * stops at the first absent one and builds the binding only when all are present. Both inflate
 * overloads end in bind, so they obey the same checks. TimedQuizGameLayoutBinding calls bind on
 * its quiz_layout view, so a missing child here surfaces while the outer layout is being bound.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class TimedQuizGameInnerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerCorrectText;

  @NonNull
  public final RecyclerView answersListView;

  @NonNull
  public final ImageView imageAnswer;

  @NonNull
  public final ProgressBar innerProgressBarQuiz;

  @NonNull
  public final TextView questionHint;

  @NonNull
  public final TextView questionNo;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final ImageView stopwatch;

  /**
   * A RelativeLayout among the root's descendants. bind finds it by id like the leaf views, rather
   * than by casting the root.
   */
  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final TextView timerText2;

  private TimedQuizGameInnerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerCorrectText, @NonNull RecyclerView answersListView,
      @NonNull ImageView imageAnswer, @NonNull ProgressBar innerProgressBarQuiz,
      @NonNull TextView questionHint, @NonNull TextView questionNo, @NonNull TextView questionTv,
      @NonNull ImageView stopwatch, @NonNull RelativeLayout timerLayout,
      @NonNull TextView timerText2) {
    this.rootView = rootView;
    this.answerCorrectText = answerCorrectText;
    this.answersListView = answersListView;
    this.imageAnswer = imageAnswer;
    this.innerProgressBarQuiz = innerProgressBarQuiz;
    this.questionHint = questionHint;
    this.questionNo = questionNo;
    this.questionTv = questionTv;
    this.stopwatch = stopwatch;
    this.timerLayout = timerLayout;
    this.timerText2 = timerText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimedQuizGameInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params from the root element of the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimedQuizGameInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens on the next line, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.timed_quiz_game_inner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimedQuizGameInnerLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.answerCorrectText;
      TextView answerCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (answerCorrectText == null) {
        break missingId;
      }

      id = R.id.answers_list_view;
      RecyclerView answersListView = ViewBindings.findChildViewById(rootView, id);
      if (answersListView == null) {
        break missingId;
      }

      id = R.id.imageAnswer;
      ImageView imageAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imageAnswer == null) {
        break missingId;
      }

      id = R.id.inner_progress_bar_quiz;
      ProgressBar innerProgressBarQuiz = ViewBindings.findChildViewById(rootView, id);
      if (innerProgressBarQuiz == null) {
        break missingId;
      }

      id = R.id.question_hint;
      TextView questionHint = ViewBindings.findChildViewById(rootView, id);
      if (questionHint == null) {
        break missingId;
      }

      id = R.id.question_no;
      TextView questionNo = ViewBindings.findChildViewById(rootView, id);
      if (questionNo == null) {
        break missingId;
      }

      id = R.id.question_tv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.stopwatch;
      ImageView stopwatch = ViewBindings.findChildViewById(rootView, id);
      if (stopwatch == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timer_text_2;
      TextView timerText2 = ViewBindings.findChildViewById(rootView, id);
      if (timerText2 == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new TimedQuizGameInnerLayoutBinding((RelativeLayout) rootView, answerCorrectText,
          answersListView, imageAnswer, innerProgressBarQuiz, questionHint, questionNo, questionTv,
          stopwatch, timerLayout, timerText2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one answer row, whose root is a LinearLayout containing
 * an answer TextView and an option_no ImageView. Callers either inflate the layout through
 * inflate, which ends in bind, or pass an already inflated view straight to bind. bind either
 * returns a binding with every field set or throws, so callers never see a partly filled instance.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class TimedAnswersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final ImageView optionNo;

  private TimedAnswersLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull LinearLayout answerLayout, @NonNull ImageView optionNo) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerLayout = answerLayout;
    this.optionNo = optionNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimedAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimedAnswersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The view is added by hand below, so a true attachToParent needs
    // a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.timed_answers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimedAnswersLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only the root's children. A
      // root of another type fails here with ClassCastException.
      LinearLayout answerLayout = (LinearLayout) rootView;

      id = R.id.option_no;
      ImageView optionNo = ViewBindings.findChildViewById(rootView, id);
      if (optionNo == null) {
        break missingId;
      }

      return new TimedAnswersLayoutBinding((LinearLayout) rootView, answer, answerLayout, optionNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

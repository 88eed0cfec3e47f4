/*
 * Binds the R.layout.item_answer tree to a holder with an answer TextView, an option ImageView,
 * and the root LinearLayout exposed a second time as answerLayout. inflate creates the tree and
 * bind fills the fields, throwing if either looked-up child is absent.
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

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  /**
   * The same instance as the private root: bind obtains it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final ImageView optionNo;

  private ItemAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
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
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; if attachToParent is true, parent must be non-null,
    // because it is used directly for addView.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // The root is cast between the two lookups with no id step, so a root that is not a
      // LinearLayout throws ClassCastException before option_no is even checked.
      LinearLayout answerLayout = (LinearLayout) rootView;

      id = R.id.option_no;
      ImageView optionNo = ViewBindings.findChildViewById(rootView, id);
      if (optionNo == null) {
        break missingId;
      }

      return new ItemAnswerBinding((LinearLayout) rootView, answer, answerLayout, optionNo);
    }
    // Reached only when answer or option_no is missing; id holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

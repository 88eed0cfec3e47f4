/*
 * Wraps the item_daily_winners layout, a ConstraintLayout row with five required TextViews. Both
 * inflate overloads inflate the layout and hand the result to bind, which also accepts a view
 * inflated elsewhere. bind looks up each child by id in a fixed order. It fails with the name of
 * the first id it cannot find, and later ids are never checked. The resulting object holds only
 * final references, all set once in the private constructor.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

/**
 * clItem and getRoot() return the same object, because bind fills clItem from the root rather than
 * from a child lookup.
 */
public final class ItemDailyWinnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvCompletionTime;

  @NonNull
  public final TextView tvContestName;

  @NonNull
  public final TextView tvContestPoints;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvUserName;

  private ItemDailyWinnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvCompletionTime,
      @NonNull TextView tvContestName, @NonNull TextView tvContestPoints,
      @NonNull TextView tvSchoolName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvCompletionTime = tvCompletionTime;
    this.tvContestName = tvContestName;
    this.tvContestPoints = tvContestPoints;
    this.tvSchoolName = tvSchoolName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the inflater no parent, so the root gets no LayoutParams from a
    // container. It is suited to a view that will be added later with explicit parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the add happens in the next step. The inflated root is
    // therefore always what bind receives. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_daily_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyWinnersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clItem is a cast of the root, not a search. If the root is not a ConstraintLayout, bind
      // fails here with ClassCastException before any id is checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Each step assigns id before searching, so a null result leaves id naming the missing view.
      // For example, if tvCompletionTime and tvContestName are found but tvContestPoints is
      // absent, the message names tvContestPoints and the last two lookups never run.
      id = R.id.tvCompletionTime;
      TextView tvCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionTime == null) {
        break missingId;
      }

      id = R.id.tvContestName;
      TextView tvContestName = ViewBindings.findChildViewById(rootView, id);
      if (tvContestName == null) {
        break missingId;
      }

      id = R.id.tvContestPoints;
      TextView tvContestPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvContestPoints == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's rootView parameter. This yields the
      // same instance already held in clItem.
      return new ItemDailyWinnersBinding((ConstraintLayout) rootView, clItem, tvCompletionTime,
          tvContestName, tvContestPoints, tvSchoolName, tvUserName);
    }
    // getResourceName turns the integer id into its package:type/entry name. That readable name is
    // the text shown after the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

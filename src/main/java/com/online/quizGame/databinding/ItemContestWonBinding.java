/*
 * Binds the R.layout.item_contest_won tree, a ConstraintLayout root with six TextViews, to a typed
 * holder. inflate builds the tree and passes its root to bind, which looks up each TextView by id
 * and only then casts the root and calls the private constructor. A missing TextView stops bind
 * with an exception naming it, so a returned holder has every field set.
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
 * All fields are final and filled once, so the holder does not change after bind returns it.
 */
public final class ItemContestWonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completionTime;

  @NonNull
  public final TextView contestDate;

  @NonNull
  public final TextView contestName;

  @NonNull
  public final TextView contestPoints;

  @NonNull
  public final TextView txtGameType;

  @NonNull
  public final TextView viewPrice;

  private ItemContestWonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completionTime, @NonNull TextView contestDate,
      @NonNull TextView contestName, @NonNull TextView contestPoints,
      @NonNull TextView txtGameType, @NonNull TextView viewPrice) {
    this.rootView = rootView;
    this.completionTime = completionTime;
    this.contestDate = contestDate;
    this.contestName = contestName;
    this.contestPoints = contestPoints;
    this.txtGameType = txtGameType;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, giving a root with no parent layout params that is
   * added to nothing.
   */
  @NonNull
  public static ItemContestWonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContestWonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_contest_won, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContestWonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from completionTime to viewPrice, and id is set before each one, so the first
    // missing view in that order is the one reported; for example, with contestName and viewPrice
    // both absent, the block breaks at contestName.
    missingId: {
      id = R.id.completionTime;
      // A null result takes the break; a match of the wrong class fails the unchecked assignment
      // with ClassCastException instead.
      TextView completionTime = ViewBindings.findChildViewById(rootView, id);
      if (completionTime == null) {
        break missingId;
      }

      id = R.id.contestDate;
      TextView contestDate = ViewBindings.findChildViewById(rootView, id);
      if (contestDate == null) {
        break missingId;
      }

      id = R.id.contestName;
      TextView contestName = ViewBindings.findChildViewById(rootView, id);
      if (contestName == null) {
        break missingId;
      }

      id = R.id.contestPoints;
      TextView contestPoints = ViewBindings.findChildViewById(rootView, id);
      if (contestPoints == null) {
        break missingId;
      }

      id = R.id.txtGameType;
      TextView txtGameType = ViewBindings.findChildViewById(rootView, id);
      if (txtGameType == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      TextView viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemContestWonBinding((ConstraintLayout) rootView, completionTime, contestDate,
          contestName, contestPoints, txtGameType, viewPrice);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

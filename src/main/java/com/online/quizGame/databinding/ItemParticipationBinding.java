/*
 * Wraps the item_participation layout, a ConstraintLayout root with eleven required children: a
 * CardView, an ImageView, seven TextViews, a RecyclerView and a plain View named v2. Both inflate
 * overloads inflate the layout and pass it to bind. bind searches the ids one by one in the order
 * they are assigned. The first null result jumps to the exception, and none of the later ids are
 * examined. On success, every field refers to a child of the same root and never changes
 * afterwards.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class ItemParticipationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContest;

  @NonNull
  public final ImageView contestImage;

  @NonNull
  public final TextView contestName;

  @NonNull
  public final TextView contestPoints;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView nextContest;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final RecyclerView rvPlays;

  @NonNull
  public final TextView txtPlayed;

  @NonNull
  public final TextView txtTotalPoints;

  @NonNull
  public final View v2;

  private ItemParticipationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContest, @NonNull ImageView contestImage,
      @NonNull TextView contestName, @NonNull TextView contestPoints, @NonNull TextView more,
      @NonNull TextView nextContest, @NonNull TextView playCount, @NonNull RecyclerView rvPlays,
      @NonNull TextView txtPlayed, @NonNull TextView txtTotalPoints, @NonNull View v2) {
    this.rootView = rootView;
    this.cardContest = cardContest;
    this.contestImage = contestImage;
    this.contestName = contestName;
    this.contestPoints = contestPoints;
    this.more = more;
    this.nextContest = nextContest;
    this.playCount = playCount;
    this.rvPlays = rvPlays;
    this.txtPlayed = txtPlayed;
    this.txtTotalPoints = txtTotalPoints;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes produce no LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root handed to bind.
    // Attaching, if requested, is done manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_participation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id is spelled card_contest while the field is cardContest. Searches for this
      // view must use the resource name shown here.
      id = R.id.card_contest;
      CardView cardContest = ViewBindings.findChildViewById(rootView, id);
      if (cardContest == null) {
        break missingId;
      }

      id = R.id.contestImage;
      ImageView contestImage = ViewBindings.findChildViewById(rootView, id);
      if (contestImage == null) {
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

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nextContest;
      TextView nextContest = ViewBindings.findChildViewById(rootView, id);
      if (nextContest == null) {
        break missingId;
      }

      id = R.id.playCount;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.rvPlays;
      // The RecyclerView is only located here; this class sets no layout manager or adapter on it.
      RecyclerView rvPlays = ViewBindings.findChildViewById(rootView, id);
      if (rvPlays == null) {
        break missingId;
      }

      id = R.id.txtPlayed;
      TextView txtPlayed = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayed == null) {
        break missingId;
      }

      id = R.id.txtTotalPoints;
      TextView txtTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPoints == null) {
        break missingId;
      }

      id = R.id.v2;
      // v2 is typed as a plain View, so any widget carrying this id satisfies the lookup. Only its
      // absence causes a failure.
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The root cast runs last, after all eleven children were found. A root that is not a
      // ConstraintLayout fails with ClassCastException here.
      return new ItemParticipationBinding((ConstraintLayout) rootView, cardContest, contestImage,
          contestName, contestPoints, more, nextContest, playCount, rvPlays, txtPlayed,
          txtTotalPoints, v2);
    }
    // id still names the step that broke out. For example, if everything up to playCount is
    // present but rvPlays is missing, the message names rvPlays.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_participation_child layout, a ConstraintLayout root with four required TextViews:
 * completionTime, contestDate, contestPoints and viewAnswers. The inflate overloads create the
 * tree and delegate to bind. bind resolves each id in a fixed order and throws with the first
 * missing id's name. The result exposes the four views as final fields alongside the root.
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

public final class ItemParticipationChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completionTime;

  @NonNull
  public final TextView contestDate;

  @NonNull
  public final TextView contestPoints;

  @NonNull
  public final TextView viewAnswers;

  private ItemParticipationChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completionTime, @NonNull TextView contestDate,
      @NonNull TextView contestPoints, @NonNull TextView viewAnswers) {
    this.rootView = rootView;
    this.completionTime = completionTime;
    this.contestDate = contestDate;
    this.contestPoints = contestPoints;
    this.viewAnswers = viewAnswers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build LayoutParams. Adding to the parent is a
    // separate step, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_participation_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipationChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search so the failure path can report exactly which lookup
      // returned null.
      id = R.id.completionTime;
      TextView completionTime = ViewBindings.findChildViewById(rootView, id);
      if (completionTime == null) {
        break missingId;
      }

      id = R.id.contestDate;
      TextView contestDate = ViewBindings.findChildViewById(rootView, id);
      if (contestDate == null) {
        break missingId;
      }

      // The contestPoints id also appears in item_participation, but this search runs only under
      // this binding's root, so it finds this layout's view.
      id = R.id.contestPoints;
      TextView contestPoints = ViewBindings.findChildViewById(rootView, id);
      if (contestPoints == null) {
        break missingId;
      }

      id = R.id.viewAnswers;
      TextView viewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswers == null) {
        break missingId;
      }

      // Casting the root last means a root of the wrong type surfaces as ClassCastException only
      // after all four children were found.
      return new ItemParticipationChildBinding((ConstraintLayout) rootView, completionTime,
          contestDate, contestPoints, viewAnswers);
    }
    // The integer id from the failed step becomes its resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

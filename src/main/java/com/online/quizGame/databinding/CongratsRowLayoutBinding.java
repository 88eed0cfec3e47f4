/*
 * Binds one row layout with a LinearLayout root to typed fields for four TextViews and one
 * ImageView. Inflation always detaches first and may then add the row to a parent. bind looks up
 * all five children by id in declaration order and returns a binding only when every one is found.
 * On the first missing child it stops looking and throws a NullPointerException whose message
 * carries that id's resource name. A layout edit that drops or renames any of these ids therefore
 * fails at bind time rather than on later use of the field.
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

public final class CongratsRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView congratsRowDate;

  @NonNull
  public final ImageView congratsRowLogo;

  @NonNull
  public final TextView congratsRowPoints;

  @NonNull
  public final TextView congratsRowTitle;

  @NonNull
  public final TextView textWinner;

  private CongratsRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView congratsRowDate, @NonNull ImageView congratsRowLogo,
      @NonNull TextView congratsRowPoints, @NonNull TextView congratsRowTitle,
      @NonNull TextView textWinner) {
    this.rootView = rootView;
    this.congratsRowDate = congratsRowDate;
    this.congratsRowLogo = congratsRowLogo;
    this.congratsRowPoints = congratsRowPoints;
    this.congratsRowTitle = congratsRowTitle;
    this.textWinner = textWinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongratsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row root's XML layout params are not resolved against a
    // container; passing a parent with attachToParent false keeps them while still leaving the
    // attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongratsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.congrats_row_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratsRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.congrats_row_date;
      TextView congratsRowDate = ViewBindings.findChildViewById(rootView, id);
      if (congratsRowDate == null) {
        break missingId;
      }

      id = R.id.congrats_row_logo;
      ImageView congratsRowLogo = ViewBindings.findChildViewById(rootView, id);
      if (congratsRowLogo == null) {
        break missingId;
      }

      id = R.id.congrats_row_points;
      TextView congratsRowPoints = ViewBindings.findChildViewById(rootView, id);
      if (congratsRowPoints == null) {
        break missingId;
      }

      id = R.id.congrats_row_title;
      TextView congratsRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratsRowTitle == null) {
        break missingId;
      }

      id = R.id.textWinner;
      TextView textWinner = ViewBindings.findChildViewById(rootView, id);
      if (textWinner == null) {
        break missingId;
      }

      return new CongratsRowLayoutBinding((LinearLayout) rootView, congratsRowDate,
          congratsRowLogo, congratsRowPoints, congratsRowTitle, textWinner);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

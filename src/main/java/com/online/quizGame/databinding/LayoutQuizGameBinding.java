/*
 * Wraps the quiz game screen layout so callers get typed references instead of repeated view
 * lookups. inflate builds the views from the layout resource and passes the root to bind. bind
 * finds an error text, two images, a nested inner-item layout and a progress container below the
 * root, and stops at the first one that is absent. The root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.quizGame.R;

public final class LayoutQuizGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView ivGameSponsor;

  @NonNull
  public final ImageView ivGameTheme;

  /**
   * Holds a binding for the nested layout rather than a plain view, so the inner item's own views
   * are reached through this object.
   */
  @NonNull
  public final ItemQuizInnerLayoutBinding llInnerItem;

  @NonNull
  public final LinearLayout progressBar;

  private LayoutQuizGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView ivGameSponsor, @NonNull ImageView ivGameTheme,
      @NonNull ItemQuizInnerLayoutBinding llInnerItem, @NonNull LinearLayout progressBar) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.ivGameSponsor = ivGameSponsor;
    this.ivGameTheme = ivGameTheme;
    this.llInnerItem = llInnerItem;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuizGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can be resolved against it, but
    // attaching is left false and done by addView below; that call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_quiz_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ivGameSponsor;
      ImageView ivGameSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSponsor == null) {
        break missingId;
      }

      id = R.id.ivGameTheme;
      ImageView ivGameTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTheme == null) {
        break missingId;
      }

      id = R.id.llInnerItem;
      View llInnerItem = ViewBindings.findChildViewById(rootView, id);
      if (llInnerItem == null) {
        break missingId;
      }
      // Runs only after the container view was found. The nested bind does its own checks, and any
      // exception it throws passes out of this method uncaught.
      ItemQuizInnerLayoutBinding binding_llInnerItem = ItemQuizInnerLayoutBinding.bind(llInnerItem);

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutQuizGameBinding((ConstraintLayout) rootView, errorText, ivGameSponsor,
          ivGameTheme, binding_llInnerItem, progressBar);
    }
    // Reached only through a break. For example, with no ivGameSponsor view, id still holds
    // R.id.ivGameSponsor, and the message ends in its resource name, such as ":id/ivGameSponsor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

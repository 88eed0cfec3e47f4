/*
 * Wraps the item_winner layout, a ConstraintLayout root with TextViews name and score and a plain
 * View v, all three required. inflate creates the tree, optionally attaches it, and then calls
 * bind. bind resolves the three ids in order and either returns the filled binding or throws
 * naming the first id it could not find.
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

public final class ItemWinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final View v;

  private ItemWinnerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView score, @NonNull View v) {
    this.rootView = rootView;
    this.name = name;
    this.score = score;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for LayoutParams. attachToRoot stays false, and addView runs
    // separately when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search so the failure path reports the exact view that returned
      // null.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // v accepts any View subtype because it is declared as View. The same id constant is also
      // used by ItemThankyouWinnerListBinding, but each bind searches only under its own root.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. Any other root type raises
      // ClassCastException here.
      return new ItemWinnerBinding((ConstraintLayout) rootView, name, score, v);
    }
    // This is reached only through break. The resource name of the failed id replaces the raw
    // integer in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

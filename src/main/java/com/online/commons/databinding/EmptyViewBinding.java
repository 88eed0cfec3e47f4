/*
 * Binds the empty_view layout: a ConstraintLayout root holding a bulb image and two text views,
 * desc and head. inflate always goes through bind, which finds the three children by id in that
 * order and throws a NullPointerException naming the first one absent. layoutEmpty is the root
 * itself, so getRoot and layoutEmpty return the same view.
 */
package com.online.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.commons.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bulb;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView head;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bulb,
      @NonNull TextView desc, @NonNull TextView head, @NonNull ConstraintLayout layoutEmpty) {
    this.rootView = rootView;
    this.bulb = bulb;
    this.desc = desc;
    this.head = head;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A null lookup breaks to the throw after this block, so reaching the return requires all
    // three children.
    missingId: {
      id = R.id.bulb;
      AppCompatImageView bulb = ViewBindings.findChildViewById(rootView, id);
      if (bulb == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // layoutEmpty is taken by cast rather than by lookup because findChildViewById searches only
      // below the root, so it can never be the missing view.
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

      return new EmptyViewBinding((ConstraintLayout) rootView, bulb, desc, head, layoutEmpty);
    }
    // If head alone is absent, id still equals R.id.head here, and that resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

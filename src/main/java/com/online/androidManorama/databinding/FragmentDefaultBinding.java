/*
 * Binds the fragment_default layout by view binding alone: an image, a text view and a linear
 * layout under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks
 * up each child by id, then either returns a binding holding all three or throws for the first one
 * missing.
 */
package com.online.androidManorama.databinding;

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

import com.online.androidManorama.R;

/**
 * Built only through bind, so all three view fields are non-null.
 */
public final class FragmentDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bulb;

  @NonNull
  public final TextView nonews;

  @NonNull
  public final LinearLayout unable;

  private FragmentDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bulb,
      @NonNull TextView nonews, @NonNull LinearLayout unable) {
    this.rootView = rootView;
    this.bulb = bulb;
    this.nonews = nonews;
    this.unable = unable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the result is the layout's own root while parent
    // still shapes its layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.bulb;
      // The lookup order bulb, nonews, unable decides which id the exception names when several
      // are missing.
      ImageView bulb = ViewBindings.findChildViewById(rootView, id);
      if (bulb == null) {
        break missingId;
      }

      id = R.id.nonews;
      TextView nonews = ViewBindings.findChildViewById(rootView, id);
      if (nonews == null) {
        break missingId;
      }

      id = R.id.unable;
      LinearLayout unable = ViewBindings.findChildViewById(rootView, id);
      if (unable == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentDefaultBinding((ConstraintLayout) rootView, bulb, nonews, unable);
    }
    // id holds the failing one; getResourceName expands it to the full package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

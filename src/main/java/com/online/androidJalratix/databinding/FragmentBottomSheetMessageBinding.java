/*
 * View binding for fragment_bottom_sheet_message. The layout is a ConstraintLayout holding a
 * barrier, a border, a logo drawn over a shaped background, and title, description and report
 * text. bind looks up seven child views in a fixed order and constructs the binding only when all
 * of them are found. inflate creates the layout and then defers to bind. Every field is final and
 * set once, so the object is a fixed set of references into one inflated tree.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;

public final class FragmentBottomSheetMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View border;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ShapeableImageView logobg;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView title;

  private FragmentBottomSheetMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View border, @NonNull TextView description,
      @NonNull ImageView logo, @NonNull ShapeableImageView logobg, @NonNull TextView report,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.border = border;
    this.description = description;
    this.logo = logo;
    this.logobg = logobg;
    this.report = report;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line, so bind
    // always receives the new root.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. Example: if barrier and border exist
      // but description is absent, id stays at R.id.description, the remaining four views are
      // never looked up, and the error names description.
      id = R.id.barrier;
      // findChildViewById searches beneath the root and returns null when no view has the id. A
      // view that has the id but a different class throws ClassCastException here instead of
      // reaching the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logobg;
      // logobg must be a material ShapeableImageView, not a plain ImageView like logo.
      ShapeableImageView logobg = ViewBindings.findChildViewById(rootView, id);
      if (logobg == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups have succeeded.
      return new FragmentBottomSheetMessageBinding((ConstraintLayout) rootView, barrier, border,
          description, logo, logobg, report, title);
    }
    // Shared failure path: id holds the identifier of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_quick_read layout, a ConstraintLayout holding title, description, timestamp,
 * section-name and read-more text, a shaped image, logo and share icons, a premium container and
 * one more view. Both inflate overloads feed the inflated root to bind. bind looks up all ten
 * children in a fixed order and stops at the first missing one with a NullPointerException that
 * names it. Every field is assigned once in the private constructor and never changes.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;

public final class FragmentQuickReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Typed as ShapeableImageView, so the view under R.id.image must be that class or a subclass for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView logo;

  /**
   * A nested ConstraintLayout found by id, separate from the root; only the root is returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout premiumContainer;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textReadMore;

  @NonNull
  public final TextView textSectionName;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v1;

  private FragmentQuickReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ShapeableImageView image, @NonNull ImageView logo,
      @NonNull ConstraintLayout premiumContainer, @NonNull ImageView share,
      @NonNull TextView textReadMore, @NonNull TextView textSectionName,
      @NonNull TextView timestamp, @NonNull TextView title, @NonNull View v1) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.logo = logo;
    this.premiumContainer = premiumContainer;
    this.share = share;
    this.textReadMore = textReadMore;
    this.textSectionName = textSectionName;
    this.timestamp = timestamp;
    this.title = title;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only affects the root's layout params. When attachToParent is true it must be
    // non-null, as addView is invoked on it directly.
    View root = inflater.inflate(R.layout.fragment_quick_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickReadBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten steps writes its id before searching. A break at any step leaves id set to
    // that step's id, and all later views go unchecked.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // This id uses underscores, while the field is premiumContainer. The message below shows the
      // resource name, premium_container, not the field name.
      id = R.id.premium_container;
      ConstraintLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text_read_more;
      TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      id = R.id.text_section_name;
      TextView textSectionName = ViewBindings.findChildViewById(rootView, id);
      if (textSectionName == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup. Because it is typed as plain View, only the presence of the id is
      // checked, not the widget class.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast runs after all ten lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentQuickReadBinding((ConstraintLayout) rootView, description, image, logo,
          premiumContainer, share, textReadMore, textSectionName, timestamp, title, v1);
    }
    // For example, a missing share icon leaves id at R.id.share. Since share comes fifth,
    // text_read_more and everything after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

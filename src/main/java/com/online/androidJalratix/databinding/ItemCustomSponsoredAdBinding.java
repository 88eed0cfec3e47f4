/*
 * Looks up the six views of the sponsored-ad item layout and holds them as final fields, with the
 * root ConstraintLayout doubling as outerLayout. Inflation always goes through bind, which checks
 * each required child in turn. If a child is absent, bind fails with the resource name of the
 * first one it cannot find. The constructor is private, so an instance exists only once every view
 * has been found.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public final class ItemCustomSponsoredAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final AppFixedFontTextView tvSlugName;

  @NonNull
  public final View view1;

  private ItemCustomSponsoredAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img, @NonNull ConstraintLayout innerLayout,
      @NonNull ConstraintLayout outerLayout, @NonNull CustomTextView title,
      @NonNull AppFixedFontTextView tvSlugName, @NonNull View view1) {
    this.rootView = rootView;
    this.img = img;
    this.innerLayout = innerLayout;
    this.outerLayout = outerLayout;
    this.title = title;
    this.tvSlugName = tvSlugName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSponsoredAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSponsoredAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that the root gets layout parameters from it;
    // attaching is done by hand below, so inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_custom_sponsored_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSponsoredAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so breaking out of the block reports exactly the view
      // that failed.
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root itself is the outer layout, so it is cast rather than searched for among the
      // children. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout outerLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSlugName;
      AppFixedFontTextView tvSlugName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlugName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemCustomSponsoredAdBinding((ConstraintLayout) rootView, img, innerLayout,
          outerLayout, title, tvSlugName, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the title is absent, id still holds R.id.title, and the message ends with
    // its full name in the form package:id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

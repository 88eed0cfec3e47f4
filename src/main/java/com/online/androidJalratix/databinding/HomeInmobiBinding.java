/*
 * Gives typed access to the views of a RelativeLayout-rooted layout that contains nested layouts,
 * an image, three fixed-font text views and two plain views. inflate creates the tree unattached
 * and hands it to bind. bind finds nine children by id in field order and takes the root itself as
 * outerContainer. The first id that cannot be found stops the search and is reported by name in a
 * NullPointerException, so a partly filled binding is never returned.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class HomeInmobiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customPrimaryView;

  @NonNull
  public final ImageView imageViewAds;

  @NonNull
  public final ConstraintLayout innerLinear;

  @NonNull
  public final RelativeLayout leftCo;

  /**
   * This is the same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final RelativeLayout outerContainer;

  @NonNull
  public final AppFixedFontTextView textAds;

  @NonNull
  public final AppFixedFontTextView textDescription;

  @NonNull
  public final AppFixedFontTextView textView6;

  /**
   * Typed only as View, so nothing beyond View methods can be used on view1 and view2 without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private HomeInmobiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customPrimaryView, @NonNull ImageView imageViewAds,
      @NonNull ConstraintLayout innerLinear, @NonNull RelativeLayout leftCo,
      @NonNull RelativeLayout outerContainer, @NonNull AppFixedFontTextView textAds,
      @NonNull AppFixedFontTextView textDescription, @NonNull AppFixedFontTextView textView6,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.customPrimaryView = customPrimaryView;
    this.imageViewAds = imageViewAds;
    this.innerLinear = innerLinear;
    this.leftCo = leftCo;
    this.outerContainer = outerContainer;
    this.textAds = textAds;
    this.textDescription = textDescription;
    this.textView6 = textView6;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInmobiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInmobiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_inmobi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInmobiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just sought, so the message
    // names the first gap; if two views are missing, only the earlier one in this order is
    // reported.
    missingId: {
      id = R.id.custom_primary_view;
      RelativeLayout customPrimaryView = ViewBindings.findChildViewById(rootView, id);
      if (customPrimaryView == null) {
        break missingId;
      }

      id = R.id.imageViewAds;
      ImageView imageViewAds = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAds == null) {
        break missingId;
      }

      id = R.id.inner_linear;
      ConstraintLayout innerLinear = ViewBindings.findChildViewById(rootView, id);
      if (innerLinear == null) {
        break missingId;
      }

      id = R.id.left_co;
      RelativeLayout leftCo = ViewBindings.findChildViewById(rootView, id);
      if (leftCo == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing; a root of another
      // type throws ClassCastException instead.
      RelativeLayout outerContainer = (RelativeLayout) rootView;

      id = R.id.textAds;
      AppFixedFontTextView textAds = ViewBindings.findChildViewById(rootView, id);
      if (textAds == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppFixedFontTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppFixedFontTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is passed twice, once as rootView and
      // once as outerContainer.
      return new HomeInmobiBinding((RelativeLayout) rootView, customPrimaryView, imageViewAds,
          innerLinear, leftCo, outerContainer, textAds, textDescription, textView6, view1, view2);
    }
    // The numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

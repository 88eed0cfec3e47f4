/*
 * Wraps an inflated native_recycler_card_layout tree in an object with typed references to its
 * RelativeLayout root and five named children, so callers look each view up only once. Both
 * inflate overloads read the layout resource and hand the root to bind; bind can also be called
 * directly on a view inflated elsewhere. bind resolves the children in a fixed order and builds
 * the instance through the private constructor. The root also serves as the card field, so both
 * hold the same RelativeLayout.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class NativeRecyclerCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as card, because bind uses the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final RelativeLayout customPrimaryView;

  @NonNull
  public final ImageView imageViewAds;

  @NonNull
  public final TextView textAds;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textView6;

  private NativeRecyclerCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout card, @NonNull RelativeLayout customPrimaryView,
      @NonNull ImageView imageViewAds, @NonNull TextView textAds,
      @NonNull TextView textDescription, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.card = card;
    this.customPrimaryView = customPrimaryView;
    this.imageViewAds = imageViewAds;
    this.textAds = textAds;
    this.textDescription = textDescription;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeRecyclerCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeRecyclerCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach so that the layout root, not the parent, is
    // returned; attaching is done by hand afterwards. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.native_recycler_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeRecyclerCardLayoutBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself is the card, so this cast throws ClassCastException when the layout root
      // is not a RelativeLayout, before any child is checked.
      RelativeLayout card = (RelativeLayout) rootView;

      RelativeLayout customPrimaryView = ViewBindings.findChildViewById(rootView, R.id.custom_primary_view);
      if (customPrimaryView == null) {
        id = R.id.custom_primary_view;
        break missingId;
      }

      ImageView imageViewAds = ViewBindings.findChildViewById(rootView, R.id.imageViewAds);
      if (imageViewAds == null) {
        id = R.id.imageViewAds;
        break missingId;
      }

      TextView textAds = ViewBindings.findChildViewById(rootView, R.id.textAds);
      if (textAds == null) {
        id = R.id.textAds;
        break missingId;
      }

      TextView textDescription = ViewBindings.findChildViewById(rootView, R.id.textDescription);
      if (textDescription == null) {
        id = R.id.textDescription;
        break missingId;
      }

      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (textView6 == null) {
        id = R.id.textView6;
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast again to fill the rootView
      // field.
      return new NativeRecyclerCardLayoutBinding((RelativeLayout) rootView, card, customPrimaryView,
          imageViewAds, textAds, textDescription, textView6);
    }
    // Check order decides which id is reported when several are absent, e.g. "Missing required
    // view with ID: com.online.androidJalratix:id/custom_primary_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

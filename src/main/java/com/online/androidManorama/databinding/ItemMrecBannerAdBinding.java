/*
 * View binding for the item_mrec_banner_ad layout, holding its root ConstraintLayout and five
 * required children: a Google Mobile Ads AdView, an outer container, a progress bar, a slug text
 * view and view2. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and then calls bind. bind looks up each child by id in a fixed order and either
 * builds the holder or throws a NullPointerException naming the first id it could not find. The
 * object holds no state beyond these final view references.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ItemMrecBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppFixedFontTextView tvAdSlug;

  @NonNull
  public final View view2;

  private ItemMrecBannerAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.google.android.gms.ads.AdView adView,
      @NonNull ConstraintLayout outerContainer, @NonNull ProgressBar progressBar,
      @NonNull AppFixedFontTextView tvAdSlug, @NonNull View view2) {
    this.rootView = rootView;
    this.adView = adView;
    this.outerContainer = outerContainer;
    this.progressBar = progressBar;
    this.tvAdSlug = tvAdSlug;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMrecBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMrecBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root take layout params from the parent's
    // type; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_mrec_banner_ad, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMrecBannerAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.adView;
      com.google.android.gms.ads.AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        // Leaving the labelled block skips the constructor and drops to the error at its end, with
        // id still naming the failed lookup.
        break missingId;
      }

      id = R.id.outer_container;
      ConstraintLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAdSlug;
      AppFixedFontTextView tvAdSlug = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSlug == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMrecBannerAdBinding((ConstraintLayout) rootView, adView, outerContainer,
          progressBar, tvAdSlug, view2);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

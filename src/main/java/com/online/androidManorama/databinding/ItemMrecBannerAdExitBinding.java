/*
 * View binding for the item_mrec_banner_ad_exit layout that holds the root ConstraintLayout and
 * three required children: a Google Mobile Ads AdView, an outer container and a progress bar.
 * inflate creates the tree without attaching, adds it to the parent when asked, and then calls
 * bind. bind looks up the children by id in order and throws a NullPointerException naming the
 * first missing one.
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

public final class ItemMrecBannerAdExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.google.android.gms.ads.AdView adView;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ItemMrecBannerAdExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.google.android.gms.ads.AdView adView,
      @NonNull ConstraintLayout outerContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.outerContainer = outerContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMrecBannerAdExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMrecBannerAdExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, is done in the next step,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_mrec_banner_ad_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMrecBannerAdExitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.adView;
      com.google.android.gms.ads.AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        // Breaking out skips the constructor; id still holds the lookup that failed.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMrecBannerAdExitBinding((ConstraintLayout) rootView, adView, outerContainer,
          progressBar);
    }
    // Resolves the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

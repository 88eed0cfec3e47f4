/*
 * Binds the views of the inflate_home_bannerads layout, whose root is a ConstraintLayout
 * containing an ad RelativeLayout, two guidelines, an inner container, a progress bar and a slug
 * text view. The inflate overloads create the view tree and pass it to bind. bind looks up each
 * required child in a fixed order, stops at the first one that is absent and throws with that
 * view's resource name. When every child is found, it builds an immutable holder whose getRoot and
 * outerLayout both refer to the root view.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class InflateHomeBanneradsBinding implements ViewBinding {
  /**
   * The inflated root; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppFixedFontTextView txtAdSlug;

  private InflateHomeBanneradsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull ConstraintLayout outerContainer,
      @NonNull ConstraintLayout outerLayout, @NonNull ProgressBar progressBar,
      @NonNull AppFixedFontTextView txtAdSlug) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.outerContainer = outerContainer;
    this.outerLayout = outerLayout;
    this.progressBar = progressBar;
    this.txtAdSlug = txtAdSlug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateHomeBanneradsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller supplies a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHomeBanneradsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when a parent is given, so the parent supplies layout
    // params while the view is added explicitly below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.inflate_home_bannerads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHomeBanneradsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each failed lookup into a break to the error path below, so the
    // constructor runs only when all six lookups succeed.
    missingId: {
      // id is assigned before each lookup so that, if the view is absent, the error path names the
      // id that failed rather than an earlier one.
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.guideLineLeft;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guideLineRight;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.outer_container;
      ConstraintLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      // outerLayout is the root itself, so it needs no lookup and can never be missing; rootView
      // must therefore be a ConstraintLayout or this cast throws.
      ConstraintLayout outerLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_ad_slug;
      AppFixedFontTextView txtAdSlug = ViewBindings.findChildViewById(rootView, id);
      if (txtAdSlug == null) {
        break missingId;
      }

      return new InflateHomeBanneradsBinding((ConstraintLayout) rootView, adLayout, guideLineLeft,
          guideLineRight, outerContainer, outerLayout, progressBar, txtAdSlug);
    }
    // Reached only through a break; getResourceName turns the numeric id held in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the item_mrec_bannerad_1 layout that holds the root ConstraintLayout, also
 * exposed as topLayout, and five required children: adView, which is a LinearLayout, an outer
 * container, a progress bar, a slug text view and view2. inflate creates the tree without
 * attaching, adds it to the parent when asked, and then calls bind. bind looks up the children by
 * id in a fixed order and either builds the holder or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ItemMrecBannerad1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout the adView id is a LinearLayout, so both the lookup and this field use that
   * type.
   */
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppFixedFontTextView tvAdSlug;

  @NonNull
  public final View view2;

  private ItemMrecBannerad1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adView, @NonNull ConstraintLayout outerContainer,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout topLayout,
      @NonNull AppFixedFontTextView tvAdSlug, @NonNull View view2) {
    this.rootView = rootView;
    this.adView = adView;
    this.outerContainer = outerContainer;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.tvAdSlug = tvAdSlug;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMrecBannerad1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMrecBannerad1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mrec_bannerad_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMrecBannerad1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        // Breaking out skips the constructor; id still holds the failed lookup.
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

      // topLayout is the root itself, so it needs no lookup and cannot trigger the missing-id
      // error; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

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

      return new ItemMrecBannerad1Binding((ConstraintLayout) rootView, adView, outerContainer,
          progressBar, topLayout, tvAdSlug, view2);
    }
    // Names the missing view in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

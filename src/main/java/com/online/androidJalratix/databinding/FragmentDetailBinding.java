/*
 * Holds non-null references to the views of the detail layout under a FrameLayout root. Two of
 * those views, error and loader, are wrapped in bindings of their included layouts. inflate
 * creates the view tree and hands it to bind, which finds each required child by id in a fixed
 * order. bind then either builds the binding or throws, naming the first id it could not find.
 * Nothing is observed or updated afterwards: callers reach views through the public fields and the
 * root through getRoot().
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalratix.evolok.custom.DataWallView;
import com.jalratix.evolok.custom.MeteringView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.commons.databinding.ErrorViewBinding;
import com.online.commons.databinding.LoadingViewBinding;

/**
 * Final, and built only through bind, so every instance has all its fields filled.
 */
public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView PrevBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout dataWallcontainer;

  @NonNull
  public final ImageView dummyLayout;

  /**
   * A binding of an included layout rather than a plain view, built by ErrorViewBinding.bind on
   * the view found under R.id.error.
   */
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final LinearLayout linearNextContainer;

  @NonNull
  public final LinearLayout linearTaboolaContainer;

  /**
   * A binding of an included layout, built by LoadingViewBinding.bind on the view found under
   * R.id.loader.
   */
  @NonNull
  public final LoadingViewBinding loader;

  @NonNull
  public final MeteringView meterLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final AppFixedFontTextView pageCount;

  @NonNull
  public final ConstraintLayout pageCountLayout;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final ProgressBar progressAds;

  @NonNull
  public final DataWallView subscribeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final LinearLayout webviewLayout;

  /**
   * Private, so bind is the only caller, and every argument has passed its null check before this
   * runs.
   */
  private FragmentDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView PrevBtn,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout dataWallcontainer, @NonNull ImageView dummyLayout,
      @NonNull ErrorViewBinding error, @NonNull LinearLayout linearNextContainer,
      @NonNull LinearLayout linearTaboolaContainer, @NonNull LoadingViewBinding loader,
      @NonNull MeteringView meterLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView nextBtn, @NonNull AppFixedFontTextView pageCount,
      @NonNull ConstraintLayout pageCountLayout, @NonNull ConstraintLayout pclItem,
      @NonNull ProgressBar progressAds, @NonNull DataWallView subscribeLayout,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull LinearLayout webviewLayout) {
    this.rootView = rootView;
    this.PrevBtn = PrevBtn;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.dataWallcontainer = dataWallcontainer;
    this.dummyLayout = dummyLayout;
    this.error = error;
    this.linearNextContainer = linearNextContainer;
    this.linearTaboolaContainer = linearTaboolaContainer;
    this.loader = loader;
    this.meterLayout = meterLayout;
    this.nestedScrollView = nestedScrollView;
    this.nextBtn = nextBtn;
    this.pageCount = pageCount;
    this.pageCountLayout = pageCountLayout;
    this.pclItem = pclItem;
    this.progressAds = progressAds;
    this.subscribeLayout = subscribeLayout;
    this.swipeLayout = swipeLayout;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater still uses parent to
    // build layout params, but it returns the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches below root, so binding the attached or the detached root gives the same
    // result.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so if the block is left early it still holds the id
      // that failed.
      id = R.id.PrevBtn;
      // findChildViewById searches only rootView's descendants, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      ImageView PrevBtn = ViewBindings.findChildViewById(rootView, id);
      if (PrevBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dataWallcontainer;
      ConstraintLayout dataWallcontainer = ViewBindings.findChildViewById(rootView, id);
      if (dataWallcontainer == null) {
        break missingId;
      }

      id = R.id.dummyLayout;
      ImageView dummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyLayout == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Runs only after the null check. The included layout's own children are checked by
      // ErrorViewBinding.bind, not here.
      ErrorViewBinding binding_error = ErrorViewBinding.bind(error);

      id = R.id.linearNextContainer;
      LinearLayout linearNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearNextContainer == null) {
        break missingId;
      }

      id = R.id.linearTaboolaContainer;
      LinearLayout linearTaboolaContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTaboolaContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // As with error above, the included loading layout's inner views are resolved by
      // LoadingViewBinding.bind.
      LoadingViewBinding binding_loader = LoadingViewBinding.bind(loader);

      id = R.id.meterLayout;
      MeteringView meterLayout = ViewBindings.findChildViewById(rootView, id);
      if (meterLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pageCount;
      AppFixedFontTextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.pageCountLayout;
      ConstraintLayout pageCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCountLayout == null) {
        break missingId;
      }

      id = R.id.pclItem;
      ConstraintLayout pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.progress_ads;
      ProgressBar progressAds = ViewBindings.findChildViewById(rootView, id);
      if (progressAds == null) {
        break missingId;
      }

      id = R.id.subscribeLayout;
      DataWallView subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new FragmentDetailBinding((FrameLayout) rootView, PrevBtn, bottomLayout, content,
          dataWallcontainer, dummyLayout, binding_error, linearNextContainer,
          linearTaboolaContainer, binding_loader, meterLayout, nestedScrollView, nextBtn, pageCount,
          pageCountLayout, pclItem, progressAds, subscribeLayout, swipeLayout, webviewLayout);
    }
    // Reached only through a break, so id is the first failing one. For example, if dummyLayout is
    // absent, the message names its id even when later views are also missing. getResourceName
    // turns the int into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

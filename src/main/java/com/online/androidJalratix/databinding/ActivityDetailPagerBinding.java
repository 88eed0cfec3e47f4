/*
 * Finds the ten child views of activity_detail_pager once and keeps them in final fields, so
 * screens reach them without further lookups. inflate builds the view and hands it to bind. bind
 * checks each required id in turn and either returns a complete binding or throws, so a binding
 * never holds a null field. The error view is an included layout, exposed as its own
 * ErrorViewBinding.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.online.androidJalratix.R;
import com.online.commons.databinding.ErrorViewBinding;

public final class ActivityDetailPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView commentButton;

  /**
   * Wraps the included error layout. The raw View is used only to create this binding.
   */
  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView tagButton;

  @NonNull
  public final ImageView textSizeIcon;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailPagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull ImageView commentButton, @NonNull ErrorViewBinding error, @NonNull ViewPager pager, @NonNull ProgressBar progressBarLoading, @NonNull ImageView saveButton, @NonNull ImageView shareButton, @NonNull ImageView tagButton, @NonNull ImageView textSizeIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.commentButton = commentButton;
    this.error = error;
    this.pager = pager;
    this.progressBarLoading = progressBarLoading;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.tagButton = tagButton;
    this.textSizeIcon = textSizeIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while addView below does
    // the attaching. For that reason attachToParent true needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPagerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each null lookup breaks out of this block to the throw below, and reaching the return means
    // all ten views were found. Checks run in field order, so if both pager and toolbar are
    // missing, the message names pager.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.commentButton;
      ImageView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Binding the include right after its null check means ErrorViewBinding.bind can fail on the
      // include's own views before the remaining views here are looked up.
      ErrorViewBinding binding_error = ErrorViewBinding.bind(error);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tagButton;
      ImageView tagButton = ViewBindings.findChildViewById(rootView, id);
      if (tagButton == null) {
        break missingId;
      }

      id = R.id.textSizeIcon;
      ImageView textSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (textSizeIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only suits a view of that type. Any other
      // root fails with a ClassCastException.
      return new ActivityDetailPagerBinding((ConstraintLayout) rootView, adViewContainer, commentButton, binding_error, pager, progressBarLoading, saveButton, shareButton, tagButton, textSizeIcon, toolbar);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

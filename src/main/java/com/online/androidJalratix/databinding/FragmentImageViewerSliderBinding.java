/*
 * Holds direct, typed references to the views of the image viewer slider layout, found by id, with
 * no variables and no rebinding. The inflate overloads inflate
 * R.layout.fragment_image_viewer_slider, optionally add it to a parent, and hand the root to bind.
 * bind looks up seven required views in a fixed order. If every lookup succeeds, it casts the root
 * to ConstraintLayout and wraps it with those views; the first id not found stops the lookups and
 * is reported by name in a NullPointerException.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.CustomTextView;
import com.online.androidJalratix.utils.view.ImageViewTouch;

public final class FragmentImageViewerSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout descPanel;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final ImageViewTouch ivThumb;

  @NonNull
  public final CustomTextView mainImageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout videoRelative;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentImageViewerSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull LinearLayout descPanel, @NonNull ImageView imageTag,
      @NonNull ImageViewTouch ivThumb, @NonNull CustomTextView mainImageTitle,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout videoRelative) {
    this.rootView = rootView;
    this.count = count;
    this.descPanel = descPanel;
    this.imageTag = imageTag;
    this.ivThumb = ivThumb;
    this.mainImageTitle = mainImageTitle;
    this.progressBar = progressBar;
    this.videoRelative = videoRelative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout attributes are not turned into
    // layout params and the caller has to attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately makes inflate return the
    // inflated root itself. With attachToRoot true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_image_viewer_slider, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerSliderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labeled block lets every failed lookup share the single error path below instead of
    // repeating the throw.
    missingId: {
      id = R.id.count;
      // ViewBindings.findChildViewById searches rootView's child views for the id and returns null
      // when none matches.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.descPanel;
      LinearLayout descPanel = ViewBindings.findChildViewById(rootView, id);
      if (descPanel == null) {
        break missingId;
      }

      id = R.id.imageTag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      // The lookups run in this order, so when several views are absent the exception names the
      // earliest one; for example, a missing count is reported before a missing iv_thumb.
      id = R.id.iv_thumb;
      ImageViewTouch ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.main_image_title;
      CustomTextView mainImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainImageTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoRelative;
      RelativeLayout videoRelative = ViewBindings.findChildViewById(rootView, id);
      if (videoRelative == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; calling bind on a root of another
      // type throws ClassCastException.
      return new FragmentImageViewerSliderBinding((ConstraintLayout) rootView, count, descPanel,
          imageTag, ivThumb, mainImageTitle, progressBar, videoRelative);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_image_view layout in typed fields for a zoomable gallery image, a count
 * label and a title. inflate builds the view tree and passes it to bind. bind looks up the three
 * children by id in order and throws a NullPointerException naming the first id it cannot find, so
 * a returned binding has all three fields set.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;
import com.online.androidJalratix.ui.customview.ZoomImageView;

public final class ItemImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ZoomImageView resolved from the ivGallery id. The layout must declare that exact type or a
   * subclass of it.
   */
  @NonNull
  public final ZoomImageView ivGallery;

  @NonNull
  public final AppFixedFontTextView tvCount;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomImageView ivGallery,
      @NonNull AppFixedFontTextView tvCount, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivGallery = ivGallery;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewBinding bind(@NonNull View rootView) {
    // Always set to the id being resolved, so the message below names the view that was missing.
    int id;
    missingId: {
      // The lookups run in the order ivGallery, tvCount, tvTitle, and the first null result breaks
      // out of the block.
      id = R.id.ivGallery;
      ZoomImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppFixedFontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked. A root that is not a ConstraintLayout throws
      // ClassCastException here after all three lookups have passed.
      return new ItemImageViewBinding((ConstraintLayout) rootView, ivGallery, tvCount, tvTitle);
    }
    // For example, if tvCount is missing, id holds R.id.tvCount, and getResourceName supplies its
    // full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the R.layout.layout_next_story_mal layout. It has the same twelve child ids as the other
 * next-story bindings, but its root is a ConstraintLayout and newsImage is a plain ImageView.
 * inflate builds the tree and passes the root to bind, which searches the root's descendants for
 * each id in a fixed order. The first missing view aborts binding with a NullPointerException
 * naming that id. Otherwise every view is stored with the root in final fields, so none of them is
 * null on a returned binding.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public final class LayoutNextStoryMalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalised to match the view id R.id.InfographicsIcon looked up in bind.
   */
  @NonNull
  public final ImageView InfographicsIcon;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final ImageView imgSlideIcon;

  /**
   * Declared as ImageView, so any ImageView subclass placed under this id binds without a cast
   * error.
   */
  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final CustomTextView newsTextView;

  @NonNull
  public final AppFixedFontTextView nextStoryHead;

  @NonNull
  public final CardView nxtImgContainer;

  /**
   * A separate view from nxtImgContainer despite the near-identical name; it has its own id and is
   * a RelativeLayout, not a CardView.
   */
  @NonNull
  public final RelativeLayout nxtImgContainers;

  @NonNull
  public final ImageView podCastIcon;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Private; bind is its only caller and passes it only views already checked for null.
   */
  private LayoutNextStoryMalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView InfographicsIcon, @NonNull Guideline g1, @NonNull ImageView imgSlideIcon,
      @NonNull ImageView newsImage, @NonNull CustomTextView newsTextView,
      @NonNull AppFixedFontTextView nextStoryHead, @NonNull CardView nxtImgContainer,
      @NonNull RelativeLayout nxtImgContainers, @NonNull ImageView podCastIcon, @NonNull View v1,
      @NonNull View v2, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.InfographicsIcon = InfographicsIcon;
    this.g1 = g1;
    this.imgSlideIcon = imgSlideIcon;
    this.newsImage = newsImage;
    this.newsTextView = newsTextView;
    this.nextStoryHead = nextStoryHead;
    this.nxtImgContainer = nxtImgContainer;
    this.nxtImgContainers = nxtImgContainers;
    this.podCastIcon = podCastIcon;
    this.v1 = v1;
    this.v2 = v2;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNextStoryMalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNextStoryMalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_next_story_mal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextStoryMalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so when a check breaks out, id holds the view
      // that failed. For example, if newsImage is missing, the three views before it were found
      // and the message names newsImage.
      id = R.id.InfographicsIcon;
      ImageView InfographicsIcon = ViewBindings.findChildViewById(rootView, id);
      if (InfographicsIcon == null) {
        break missingId;
      }

      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.imgSlideIcon;
      ImageView imgSlideIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSlideIcon == null) {
        break missingId;
      }

      id = R.id.newsImage;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsTextView;
      CustomTextView newsTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsTextView == null) {
        break missingId;
      }

      id = R.id.next_story_head;
      AppFixedFontTextView nextStoryHead = ViewBindings.findChildViewById(rootView, id);
      if (nextStoryHead == null) {
        break missingId;
      }

      id = R.id.nxt_img_container;
      CardView nxtImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (nxtImgContainer == null) {
        break missingId;
      }

      id = R.id.nxt_img_containers;
      RelativeLayout nxtImgContainers = ViewBindings.findChildViewById(rootView, id);
      if (nxtImgContainers == null) {
        break missingId;
      }

      id = R.id.podCastIcon;
      ImageView podCastIcon = ViewBindings.findChildViewById(rootView, id);
      if (podCastIcon == null) {
        break missingId;
      }

      id = R.id.v1;
      // Accepted as a plain View, so the layout may put any view type under this id.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Runs only once all twelve views are found; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new LayoutNextStoryMalBinding((ConstraintLayout) rootView, InfographicsIcon, g1,
          imgSlideIcon, newsImage, newsTextView, nextStoryHead, nxtImgContainer, nxtImgContainers,
          podCastIcon, v1, v2, videoIcon);
    }
    // getResourceName maps the failing int id to its package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

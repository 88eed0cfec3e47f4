/*
 * Wraps an inflated item_home_prime_header layout in typed fields for its image, play button,
 * icons, title, count and container views. inflate builds the tree from the layout and passes it
 * to bind. bind resolves nine children by id in a fixed order and takes the root itself as
 * outerLayout. The first missing child stops binding with a NullPointerException naming that id,
 * so a returned binding has every field set.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

public final class ItemHomePrimeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Same object as rootView: bind takes the cast root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final AppFixedFontTextView textWebExclusive;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final AppFixedFontTextView viewCount;

  private ItemHomePrimeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout iconsContainer, @NonNull ImageView imageIcon,
      @NonNull AppCompatImageView img, @NonNull ConstraintLayout outerLayout,
      @NonNull AppCompatImageView play, @NonNull ConstraintLayout textContainer,
      @NonNull AppFixedFontTextView textWebExclusive, @NonNull CustomTextView title,
      @NonNull ImageView videoIcon, @NonNull AppFixedFontTextView viewCount) {
    this.rootView = rootView;
    this.iconsContainer = iconsContainer;
    this.imageIcon = imageIcon;
    this.img = img;
    this.outerLayout = outerLayout;
    this.play = play;
    this.textContainer = textContainer;
    this.textWebExclusive = textWebExclusive;
    this.title = title;
    this.videoIcon = videoIcon;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePrimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePrimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The explicit addView below attaches the view and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_prime_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePrimeHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the view that was absent.
    int id;
    // Every failed lookup breaks out of this block to the exception. Only a full set of views
    // reaches the constructor call.
    missingId: {
      id = R.id.icons_container;
      // findChildViewById searches below the root. A null result means the layout lacks this id,
      // and binding stops without checking later ids.
      LinearLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root doubles as outerLayout, so id is not updated here. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, after the first three lookups
      // have succeeded.
      ConstraintLayout outerLayout = (ConstraintLayout) rootView;

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_web_exclusive;
      AppFixedFontTextView textWebExclusive = ViewBindings.findChildViewById(rootView, id);
      if (textWebExclusive == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.view_count;
      AppFixedFontTextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as outerLayout.
      return new ItemHomePrimeHeaderBinding((ConstraintLayout) rootView, iconsContainer, imageIcon,
          img, outerLayout, play, textContainer, textWebExclusive, title, videoIcon, viewCount);
    }
    // For example, if videoIcon is absent, id is R.id.videoIcon, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the video programme card and finds its date, play button, thumbnail and title
 * by ID, in that order. If a lookup returns null, bind stops and throws a NullPointerException
 * with that ID's resource name. The binding holds the card root plus these four children.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.customview.CustomTextView;

@SuppressWarnings("unused")
public final class ItemVideoProgrammesBinding implements ViewBinding {
  @NonNull
  private final CircularRevealCardView rootView;

  @NonNull
  public final AppFixedFontTextView date;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView thumb;

  @NonNull
  public final CustomTextView title;

  private ItemVideoProgrammesBinding(@NonNull CircularRevealCardView rootView,
      @NonNull AppFixedFontTextView date, @NonNull AppCompatImageView playButton,
      @NonNull AppCompatImageView thumb, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.playButton = playButton;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public CircularRevealCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoProgrammesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoProgrammesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the card root itself; the optional
    // addView then attaches it when the caller asks.
    View root = inflater.inflate(R.layout.item_video_programmes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoProgrammesBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction, and id then names the child that was not found.
    // For example, a missing date leaves id = R.id.date.
    missingId: {
      id = R.id.date;
      AppFixedFontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.play_button;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.thumb;
      AppCompatImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a CircularRevealCardView; any other root type makes this cast
      // throw ClassCastException.
      return new ItemVideoProgrammesBinding((CircularRevealCardView) rootView, date, playButton,
          thumb, title);
    }
    // The message carries the readable resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

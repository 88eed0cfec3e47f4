/*
 * Inflates or wraps the video news card and finds its play button, thumbnail and title by ID, in
 * that order. The first view that cannot be found ends bind with a NullPointerException naming its
 * ID. getRoot returns the card that was passed to bind.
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
import com.online.androidJalratix.ui.customview.CustomTextView;

@SuppressWarnings("unused")
public final class ItemVideoNewsBinding implements ViewBinding {
  @NonNull
  private final CircularRevealCardView rootView;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView thumb;

  @NonNull
  public final CustomTextView title;

  private ItemVideoNewsBinding(@NonNull CircularRevealCardView rootView,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView thumb,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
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
  public static ItemVideoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; the card is attached below
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_video_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the ID that was not found, which
    // the error path reports.
    missingId: {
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

      // The cast requires the layout's root element to be a CircularRevealCardView; any other root
      // type throws ClassCastException here.
      return new ItemVideoNewsBinding((CircularRevealCardView) rootView, playButton, thumb, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

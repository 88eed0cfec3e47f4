/*
 * Wraps the popup layout that holds a video player view, a progress bar, a text label and a back
 * button, giving typed references to those four views and the root RelativeLayout. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind resolves each child by id in a fixed order and
 * fails at once with a NullPointerException naming the first id it cannot find.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.online.quizGame.R;

public final class BrightcoveGamePopupBinding implements
    ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar brightcoveProgress;

  @NonNull
  public final TextView brightcoveText;

  @NonNull
  public final BrightcoveExoPlayerVideoView brightcoveVideoView;

  private BrightcoveGamePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ProgressBar brightcoveProgress,
      @NonNull TextView brightcoveText,
      @NonNull BrightcoveExoPlayerVideoView brightcoveVideoView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.brightcoveProgress = brightcoveProgress;
    this.brightcoveText = brightcoveText;
    this.brightcoveVideoView = brightcoveVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrightcoveGamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrightcoveGamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by hand below, so that inflate returns the layout
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.brightcove_game_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrightcoveGamePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.brightcoveProgress;
      ProgressBar brightcoveProgress = ViewBindings.findChildViewById(rootView, id);
      if (brightcoveProgress == null) {
        break missingId;
      }

      id = R.id.brightcoveText;
      TextView brightcoveText = ViewBindings.findChildViewById(rootView, id);
      if (brightcoveText == null) {
        break missingId;
      }

      id = R.id.brightcove_video_view;
      BrightcoveExoPlayerVideoView brightcoveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (brightcoveVideoView == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must itself be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new BrightcoveGamePopupBinding((RelativeLayout) rootView, backButton,
          brightcoveProgress, brightcoveText, brightcoveVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

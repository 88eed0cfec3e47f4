/*
 * Binds the media controller layout, whose root is a Brightcove control bar, to typed fields for
 * its buttons, time labels, spacer and seek bar. The static inflate methods inflate the layout and
 * hand its root to bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * thirteen required children by ID and throws at the first one absent. It treats the VR mode
 * button as optional, so every field of a built binding is non-null except vrMode.
 */
package com.online.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.online.commons.R;

public final class MyMediaControllerBinding implements ViewBinding {
  @NonNull
  private final BrightcoveControlBar rootView;

  @NonNull
  public final Button audioTracks;

  /**
   * Points to the same object as rootView; bind casts the root view into both.
   */
  @NonNull
  public final BrightcoveControlBar brightcoveControlBar;

  @NonNull
  public final Button captions;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final Button fullScreen;

  @NonNull
  public final Button live;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View oneLineSpacer;

  @NonNull
  public final Button pictureInPicture;

  @NonNull
  public final Button play;

  @NonNull
  public final Button rewind;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  @NonNull
  public final Button thumbsUp;

  @NonNull
  public final TextView timeSeparator;

  /**
   * Null when the inflated layout has no view with the VR mode ID, so check it before use.
   */
  @Nullable
  public final Button vrMode;

  private MyMediaControllerBinding(@NonNull BrightcoveControlBar rootView,
      @NonNull Button audioTracks, @NonNull BrightcoveControlBar brightcoveControlBar,
      @NonNull Button captions, @NonNull TextView currentTime, @NonNull TextView endTime,
      @NonNull Button fullScreen, @NonNull Button live, @NonNull View oneLineSpacer,
      @NonNull Button pictureInPicture, @NonNull Button play, @NonNull Button rewind,
      @NonNull BrightcoveSeekBar seekBar, @NonNull Button thumbsUp,
      @NonNull TextView timeSeparator, @Nullable Button vrMode) {
    this.rootView = rootView;
    this.audioTracks = audioTracks;
    this.brightcoveControlBar = brightcoveControlBar;
    this.captions = captions;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.fullScreen = fullScreen;
    this.live = live;
    this.oneLineSpacer = oneLineSpacer;
    this.pictureInPicture = pictureInPicture;
    this.play = play;
    this.rewind = rewind;
    this.seekBar = seekBar;
    this.thumbsUp = thumbsUp;
    this.timeSeparator = timeSeparator;
    this.vrMode = vrMode;
  }

  @Override
  @NonNull
  public BrightcoveControlBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets LayoutInflater compute layout params from it;
    // the real attach happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMediaControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just searched, so
    // the code after the block knows which view was missing. For example, if R.id.live is absent,
    // id equals R.id.live at the break and its resource name goes into the message.
    missingId: {
      id = R.id.audio_tracks;
      Button audioTracks = ViewBindings.findChildViewById(rootView, id);
      if (audioTracks == null) {
        break missingId;
      }

      // The root itself is the control bar; this cast throws ClassCastException if bind gets a
      // root of another type, before any later lookup runs.
      BrightcoveControlBar brightcoveControlBar = (BrightcoveControlBar) rootView;

      id = R.id.captions;
      Button captions = ViewBindings.findChildViewById(rootView, id);
      if (captions == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.full_screen;
      Button fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.live;
      Button live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.one_line_spacer;
      View oneLineSpacer = ViewBindings.findChildViewById(rootView, id);
      if (oneLineSpacer == null) {
        break missingId;
      }

      id = R.id.picture_in_picture;
      Button pictureInPicture = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPicture == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rewind;
      Button rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // findChildViewById is generic, so the cast to BrightcoveSeekBar happens at this assignment;
      // a view of another class under this ID fails with a cast error, not the missing-view
      // exception.
      BrightcoveSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thumbs_up;
      Button thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.time_separator;
      TextView timeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparator == null) {
        break missingId;
      }

      // The VR mode button is optional in this layout.
      Button vrMode = ViewBindings.findChildViewById(rootView, R.id.vr_mode);

      // rootView is passed twice, once as the binding root and once as brightcoveControlBar.
      return new MyMediaControllerBinding((BrightcoveControlBar) rootView, audioTracks,
          brightcoveControlBar, captions, currentTime, endTime, fullScreen, live, oneLineSpacer,
          pictureInPicture, play, rewind, seekBar, thumbsUp, timeSeparator, vrMode);
    }
    // Converts the ID left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the first video programme card layout and finds five children by ID: date,
 * play button, thumbnail, title and a plain view. The checks run in that order, and the first
 * missing ID is reported through a NullPointerException. The lookups match those of the other
 * video programme card except for the extra view1.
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
public final class ItemVideoProgrammes1Binding implements ViewBinding {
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

  @NonNull
  public final View view1;

  private ItemVideoProgrammes1Binding(@NonNull CircularRevealCardView rootView,
      @NonNull AppFixedFontTextView date, @NonNull AppCompatImageView playButton,
      @NonNull AppCompatImageView thumb, @NonNull CustomTextView title, @NonNull View view1) {
    this.rootView = rootView;
    this.date = date;
    this.playButton = playButton;
    this.thumb = thumb;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CircularRevealCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoProgrammes1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoProgrammes1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attachment so that bind receives the card root itself; if
    // attachment is requested, addView then adds that root to the parent.
    View root = inflater.inflate(R.layout.item_video_programmes1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoProgrammes1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Because id is set before each search,
    // a missing title, for example, leaves id = R.id.title for the error message.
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

      id = R.id.view1;
      // The field is typed as a plain View, so a widget of any type with this ID satisfies the
      // lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a CircularRevealCardView, or this cast throws before any binding is
      // returned.
      return new ItemVideoProgrammes1Binding((CircularRevealCardView) rootView, date, playButton,
          thumb, title, view1);
    }
    // The numeric ID is turned into its resource name so the message shows which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated noti_image_headsup_view_text layout in an object whose final fields hold its
 * title, description, icon, dismiss text and container views, so callers need no repeated id
 * lookups. Either inflate method builds the view tree and hands it to bind. bind finds each
 * required child in a fixed order and either returns a filled binding or throws, naming the first
 * id it could not find.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class NotiImageHeadsupViewTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView dismissNoti;

  /**
   * Holds the same LinearLayout object as rootView, since bind takes it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView notiDesc;

  @NonNull
  public final ImageView notiIcon;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final RelativeLayout relative;

  private NotiImageHeadsupViewTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView dismissNoti, @NonNull LinearLayout llBg,
      @NonNull TextView notiDesc, @NonNull ImageView notiIcon, @NonNull TextView notiTitle,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.content = content;
    this.dismissNoti = dismissNoti;
    this.llBg = llBg;
    this.notiDesc = notiDesc;
    this.notiIcon = notiIcon;
    this.notiTitle = notiTitle;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiImageHeadsupViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiImageHeadsupViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // always refused here and done by addView below when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.noti_image_headsup_view_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiImageHeadsupViewTextBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dismiss_noti;
      TextView dismissNoti = ViewBindings.findChildViewById(rootView, id);
      if (dismissNoti == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view passed to bind is not a LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.noti_desc;
      TextView notiDesc = ViewBindings.findChildViewById(rootView, id);
      if (notiDesc == null) {
        break missingId;
      }

      id = R.id.noti_icon;
      ImageView notiIcon = ViewBindings.findChildViewById(rootView, id);
      if (notiIcon == null) {
        break missingId;
      }

      id = R.id.noti_title;
      TextView notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      return new NotiImageHeadsupViewTextBinding((LinearLayout) rootView, content, dismissNoti,
          llBg, notiDesc, notiIcon, notiTitle, relative);
    }
    // Example: if content is found but dismiss_noti is not, id still equals R.id.dismiss_noti here
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

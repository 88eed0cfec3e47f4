/*
 * Binds the noti_image_headsup_view layout: a LinearLayout root with seven references, one of
 * which, llBg, is the root itself. The inflate overloads lead to bind. bind checks the content and
 * dismiss_noti children, takes the root as llBg, then checks the remaining four children. The
 * first absent child ends the lookup and is reported by name. Otherwise the constructor receives
 * the root twice, as rootView and as llBg.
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

public final class NotiImageHeadsupViewBinding implements ViewBinding {
  /**
   * Same object as llBg; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView dismissNoti;

  /**
   * Not looked up by id. It is the root object, so any change made through it applies to the whole
   * heads-up view returned by getRoot.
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

  private NotiImageHeadsupViewBinding(@NonNull LinearLayout rootView,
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
  public static NotiImageHeadsupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiImageHeadsupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.noti_image_headsup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiImageHeadsupViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    missingId: {
      LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      TextView dismissNoti = ViewBindings.findChildViewById(rootView, R.id.dismiss_noti);
      if (dismissNoti == null) {
        id = R.id.dismiss_noti;
        break missingId;
      }

      // Sits between the lookups but cannot fail on a missing child. A root that is not a
      // LinearLayout throws ClassCastException here, and only after content and dismiss_noti were
      // both found.
      LinearLayout llBg = (LinearLayout) rootView;

      TextView notiDesc = ViewBindings.findChildViewById(rootView, R.id.noti_desc);
      if (notiDesc == null) {
        id = R.id.noti_desc;
        break missingId;
      }

      ImageView notiIcon = ViewBindings.findChildViewById(rootView, R.id.noti_icon);
      if (notiIcon == null) {
        id = R.id.noti_icon;
        break missingId;
      }

      TextView notiTitle = ViewBindings.findChildViewById(rootView, R.id.noti_title);
      if (notiTitle == null) {
        id = R.id.noti_title;
        break missingId;
      }

      RelativeLayout relative = ViewBindings.findChildViewById(rootView, R.id.relative);
      if (relative == null) {
        id = R.id.relative;
        break missingId;
      }

      // All six lookups passed. The root goes in twice, first cast for rootView and already held
      // as llBg.
      return new NotiImageHeadsupViewBinding((LinearLayout) rootView, content, dismissNoti, llBg,
          notiDesc, notiIcon, notiTitle, relative);
    }
    // Only the first absent child in lookup order is named, e.g.
    // "com.online.androidJalratix:id/content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

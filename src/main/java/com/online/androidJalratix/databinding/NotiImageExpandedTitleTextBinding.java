/*
 * Binds the noti_image_expanded_title_text layout. Its fields match the expanded-title binding
 * minus the main image, and here the noti_icon image is required. inflate builds a detached
 * LinearLayout-rooted tree, attaches it on request, and passes it to bind. bind checks all nine
 * children in a fixed order and stops at the first absent one; otherwise it casts the root and
 * constructs the instance. No field aliases the root, and none may be null after a successful
 * bind.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class NotiImageExpandedTitleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boarding;

  /**
   * Non-null here, unlike the optional icon of the expanded-title binding, because bind fails when
   * noti_icon is absent.
   */
  @NonNull
  public final ImageView notiIcon;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout sharenoti;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final TextView timeNoti;

  @NonNull
  public final TextView view1;

  private NotiImageExpandedTitleTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boarding, @NonNull ImageView notiIcon, @NonNull TextView notiTitle,
      @NonNull LinearLayout premiumLayout, @NonNull ImageView share,
      @NonNull LinearLayout sharenoti, @NonNull TextView textPremium, @NonNull TextView timeNoti,
      @NonNull TextView view1) {
    this.rootView = rootView;
    this.boarding = boarding;
    this.notiIcon = notiIcon;
    this.notiTitle = notiTitle;
    this.premiumLayout = premiumLayout;
    this.share = share;
    this.sharenoti = sharenoti;
    this.textPremium = textPremium;
    this.timeNoti = timeNoti;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiImageExpandedTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiImageExpandedTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.noti_image_expanded_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiImageExpandedTitleTextBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView boarding = ViewBindings.findChildViewById(rootView, R.id.boarding);
      if (boarding == null) {
        id = R.id.boarding;
        break missingId;
      }

      // A layout that lacks noti_icon fails to bind here, after boarding has been found. The icon
      // is required in this binding.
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

      LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, R.id.premium_layout);
      if (premiumLayout == null) {
        id = R.id.premium_layout;
        break missingId;
      }

      ImageView share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        id = R.id.share;
        break missingId;
      }

      LinearLayout sharenoti = ViewBindings.findChildViewById(rootView, R.id.sharenoti);
      if (sharenoti == null) {
        id = R.id.sharenoti;
        break missingId;
      }

      TextView textPremium = ViewBindings.findChildViewById(rootView, R.id.text_premium);
      if (textPremium == null) {
        id = R.id.text_premium;
        break missingId;
      }

      TextView timeNoti = ViewBindings.findChildViewById(rootView, R.id.time_noti);
      if (timeNoti == null) {
        id = R.id.time_noti;
        break missingId;
      }

      TextView view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException at this point.
      return new NotiImageExpandedTitleTextBinding((LinearLayout) rootView, boarding, notiIcon,
          notiTitle, premiumLayout, share, sharenoti, textPremium, timeNoti, view1);
    }
    // An absent share icon, for example, gives "Missing required view with ID:
    // com.online.androidJalratix:id/share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

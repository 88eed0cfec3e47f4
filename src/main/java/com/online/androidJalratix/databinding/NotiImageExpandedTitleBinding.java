/*
 * Binds the noti_image_expanded_title layout: a LinearLayout root with ten named children, nine
 * required and one optional noti_icon image. The inflate overloads inflate the layout detached,
 * add it to the parent only on request, and call bind. bind checks the children in declaration
 * order and skips the null check for noti_icon, so layouts without that image still bind. It casts
 * the root last. After a successful bind, notiIcon is the only field that may be null.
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

public final class NotiImageExpandedTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boarding;

  @NonNull
  public final ImageView mainNotifImage;

  /**
   * Null when the layout has no noti_icon child; callers must check it before setting an image.
   */
  @Nullable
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

  private NotiImageExpandedTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView boarding,
      @NonNull ImageView mainNotifImage, @Nullable ImageView notiIcon,
      @NonNull TextView notiTitle, @NonNull LinearLayout premiumLayout, @NonNull ImageView share,
      @NonNull LinearLayout sharenoti, @NonNull TextView textPremium, @NonNull TextView timeNoti,
      @NonNull TextView view1) {
    this.rootView = rootView;
    this.boarding = boarding;
    this.mainNotifImage = mainNotifImage;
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
  public static NotiImageExpandedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiImageExpandedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.noti_image_expanded_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiImageExpandedTitleBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The required checks begin here. boarding and main_notif_image are checked before the
      // optional icon, so their absence is reported whether or not the icon exists.
      TextView boarding = ViewBindings.findChildViewById(rootView, R.id.boarding);
      if (boarding == null) {
        id = R.id.boarding;
        break missingId;
      }

      ImageView mainNotifImage = ViewBindings.findChildViewById(rootView, R.id.main_notif_image);
      if (mainNotifImage == null) {
        id = R.id.main_notif_image;
        break missingId;
      }

      // Optional view, may be null
      ImageView notiIcon = ViewBindings.findChildViewById(rootView, R.id.noti_icon);

      // Checking resumes after the optional icon. The order only decides which missing id is named
      // when several are absent.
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

      // The root cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only after all required children were found.
      return new NotiImageExpandedTitleBinding((LinearLayout) rootView, boarding, mainNotifImage,
          notiIcon, notiTitle, premiumLayout, share, sharenoti, textPremium, timeNoti, view1);
    }
    // For example, a layout lacking the image gives "Missing required view with ID:
    // com.online.androidJalratix:id/main_notif_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

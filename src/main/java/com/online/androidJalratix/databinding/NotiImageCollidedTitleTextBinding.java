/*
 * Binds the noti_image_collided_title_text layout, a LinearLayout-rooted variant with the same six
 * required children as the collided-title binding but without the optional one. The root is cast
 * once for llBg before any child is looked up and again for the root field, so both fields hold
 * the same LinearLayout. The inflate overloads inflate detached, add the root to the parent when
 * asked, and then call bind.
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

public final class NotiImageCollidedTitleTextBinding implements ViewBinding {
  /**
   * Same object as llBg; both come from casting the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView notiDesc;

  @NonNull
  public final ImageView notiIcon;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final TextView view1;

  private NotiImageCollidedTitleTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBg, @NonNull TextView notiDesc, @NonNull ImageView notiIcon,
      @NonNull TextView notiTitle, @NonNull LinearLayout premiumLayout,
      @NonNull TextView textPremium, @NonNull TextView view1) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.notiDesc = notiDesc;
    this.notiIcon = notiIcon;
    this.notiTitle = notiTitle;
    this.premiumLayout = premiumLayout;
    this.textPremium = textPremium;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiImageCollidedTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent to resolve layout params against, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiImageCollidedTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.noti_image_collided_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiImageCollidedTitleTextBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any missing child can be reported.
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

      LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, R.id.premium_layout);
      if (premiumLayout == null) {
        id = R.id.premium_layout;
        break missingId;
      }

      TextView textPremium = ViewBindings.findChildViewById(rootView, R.id.text_premium);
      if (textPremium == null) {
        id = R.id.text_premium;
        break missingId;
      }

      TextView view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        break missingId;
      }

      // All six lookups have succeeded at this point. This second cast of rootView cannot fail,
      // because the first one already passed.
      return new NotiImageCollidedTitleTextBinding((LinearLayout) rootView, llBg, notiDesc,
          notiIcon, notiTitle, premiumLayout, textPremium, view1);
    }
    // Only the first absent child in lookup order is named, e.g.
    // "com.online.androidJalratix:id/noti_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

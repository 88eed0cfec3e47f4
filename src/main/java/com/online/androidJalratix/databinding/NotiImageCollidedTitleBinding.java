/*
 * Binds the noti_image_collided_title layout and holds its root as a plain View rather than a
 * layout subclass. The inflate overloads inflate the layout detached, attach it on request, and
 * delegate to bind. bind resolves one optional child and six required ones, then passes the root
 * to the constructor twice, once as the root and once as llBg. After a successful bind, first may
 * be null and every other field is non-null.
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

public final class NotiImageCollidedTitleBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot and llBg accept any root type and bind needs no cast.
   */
  @NonNull
  private final View rootView;

  /**
   * May be null, because bind does not treat a missing first child as an error; callers must check
   * it before use.
   */
  @Nullable
  public final LinearLayout first;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final View llBg;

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

  private NotiImageCollidedTitleBinding(@NonNull View rootView, @Nullable LinearLayout first,
      @NonNull View llBg, @NonNull TextView notiDesc, @NonNull ImageView notiIcon,
      @NonNull TextView notiTitle, @NonNull LinearLayout premiumLayout,
      @NonNull TextView textPremium, @NonNull TextView view1) {
    this.rootView = rootView;
    this.first = first;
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiImageCollidedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiImageCollidedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root itself. Calling with attachToParent
    // true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.noti_image_collided_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiImageCollidedTitleBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Optional view, may be null
      LinearLayout first = ViewBindings.findChildViewById(rootView, R.id.first);

      // The optional lookup above never breaks out of the block, so the missing-view checks start
      // here with noti_desc.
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

      // rootView appears twice in this call, as the root and as llBg. No cast is applied, so bind
      // accepts any root type.
      return new NotiImageCollidedTitleBinding(rootView, first, rootView, notiDesc, notiIcon,
          notiTitle, premiumLayout, textPremium, view1);
    }
    // Resource names take the form "package:type/entry", e.g.
    // "com.online.androidJalratix:id/noti_desc" when noti_desc is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the LinearLayout root of the newsalert_list_row layout and its seven
 * named children. The one-argument inflate calls the three-argument one. That overload inflates
 * the layout unattached, adds it to the parent only on request, and passes the root to bind. bind
 * looks up the ad card, image and text first, then the close button, the two alert texts and the
 * share button, and it stops at the first one that is absent. No field aliases the root; each
 * holds a distinct child.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class NewsalertListRowBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adCard;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final ImageButton closeAlert;

  @NonNull
  public final TextView newsAlert;

  @NonNull
  public final TextView newsAlertHeading;

  @NonNull
  public final Button shareButton;

  private NewsalertListRowBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adCard,
      @NonNull ImageView adImage, @NonNull TextView adTextView,
      @NonNull ImageButton closeAlert, @NonNull TextView newsAlert,
      @NonNull TextView newsAlertHeading, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.adImage = adImage;
    this.adTextView = adTextView;
    this.closeAlert = closeAlert;
    this.newsAlert = newsAlert;
    this.newsAlertHeading = newsAlertHeading;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsalertListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsalertListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.newsalert_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsalertListRowBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById is generic, so a child that has this id but is a different widget type
      // fails with ClassCastException at the assignment, not with the missing-view error.
      RelativeLayout adCard = ViewBindings.findChildViewById(rootView, R.id.adCard);
      if (adCard == null) {
        id = R.id.adCard;
        break missingId;
      }

      ImageView adImage = ViewBindings.findChildViewById(rootView, R.id.adImage);
      if (adImage == null) {
        id = R.id.adImage;
        break missingId;
      }

      TextView adTextView = ViewBindings.findChildViewById(rootView, R.id.adTextView);
      if (adTextView == null) {
        id = R.id.adTextView;
        break missingId;
      }

      ImageButton closeAlert = ViewBindings.findChildViewById(rootView, R.id.closeAlert);
      if (closeAlert == null) {
        id = R.id.closeAlert;
        break missingId;
      }

      TextView newsAlert = ViewBindings.findChildViewById(rootView, R.id.newsAlert);
      if (newsAlert == null) {
        id = R.id.newsAlert;
        break missingId;
      }

      TextView newsAlertHeading = ViewBindings.findChildViewById(rootView, R.id.newsAlertHeading);
      if (newsAlertHeading == null) {
        id = R.id.newsAlertHeading;
        break missingId;
      }

      Button shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
      if (shareButton == null) {
        id = R.id.shareButton;
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups pass. A root of
      // another type therefore throws ClassCastException instead of a missing-view report.
      return new NewsalertListRowBinding((LinearLayout) rootView, adCard, adImage, adTextView,
          closeAlert, newsAlert, newsAlertHeading, shareButton);
    }
    // For example, an absent share button yields "Missing required view with ID:
    // com.online.androidJalratix:id/shareButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

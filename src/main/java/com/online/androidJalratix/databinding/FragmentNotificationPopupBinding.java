/*
 * Binds the fragment_notification_popup layout to typed references: a label, a message view of the
 * app's fixed-font type, and read and cancel text views under a ConstraintLayout root. Either
 * inflate overload creates the view and passes it to bind; callers that already hold the view call
 * bind directly. bind checks the four ids in a fixed order and throws on the first that is absent.
 * The references never change after construction.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class FragmentNotificationPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLabelNotification;

  /**
   * This field is typed AppFixedFontTextView while the other three are plain TextView. A view
   * under R.id.tvMessage of another class fails the typed lookup in bind.
   */
  @NonNull
  public final AppFixedFontTextView tvMessage;

  @NonNull
  public final TextView tvRead;

  private FragmentNotificationPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvLabelNotification,
      @NonNull AppFixedFontTextView tvMessage, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLabelNotification = tvLabelNotification;
    this.tvMessage = tvMessage;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. With attachToParent true it must be
    // non-null, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.fragment_notification_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. A break from this block leaves id naming the view that was
    // not found, and the remaining ids are skipped.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_label_notification;
      TextView tvLabelNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNotification == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppFixedFontTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // The root is cast without a lookup. If the inflated root is not a ConstraintLayout, this
      // throws ClassCastException even though every child was found.
      return new FragmentNotificationPopupBinding((ConstraintLayout) rootView, tvCancel,
          tvLabelNotification, tvMessage, tvRead);
    }
    // For example, a layout lacking tv_label_notification leaves id at R.id.tv_label_notification,
    // and the message ends with its package:id/tv_label_notification name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

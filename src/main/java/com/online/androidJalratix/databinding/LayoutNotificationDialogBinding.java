/*
 * Gives typed access to the views of the notification dialog layout. The inflate overloads build
 * the view tree from R.layout.layout_notification_dialog and pass its root to bind. bind looks up
 * the four child text views by id and stores them with the root in final fields. Callers that
 * inflated the layout some other way can call bind directly. Both paths throw rather than return a
 * binding with a missing view, so every public field is non-null once construction succeeds.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class LayoutNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLabelNotification;

  @NonNull
  public final AppFixedFontTextView tvMessage;

  @NonNull
  public final TextView tvRead;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private LayoutNotificationDialogBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's XML layout params, and the returned root
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params suited to that container;
    // attaching is done by the next step. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // Reached only when all four lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutNotificationDialogBinding((LinearLayout) rootView, tvCancel,
          tvLabelNotification, tvMessage, tvRead);
    }
    // Lookups run in field order, so only the first missing view is named. For example, if
    // tvCancel is found but tv_label_notification is not, id still holds
    // R.id.tv_label_notification, and the message ends with its package:id/tv_label_notification
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

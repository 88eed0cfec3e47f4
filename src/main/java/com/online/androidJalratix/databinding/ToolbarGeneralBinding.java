/*
 * Wraps a Toolbar-rooted layout that holds a logo image, a back image and a channel title shown in
 * the app's fixed-font text view. bind resolves the three children by id, then reuses the root
 * itself as the toolbar field, so rootView and toolbar are the same object. Any missing child ends
 * in a NullPointerException that names its resource.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

/** Binds R.layout.toolbar_general: the Toolbar itself with its logo, back button and title. */
public final class ToolbarGeneralBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView JalratixLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppFixedFontTextView channel;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarGeneralBinding(@NonNull Toolbar rootView, @NonNull ImageView JalratixLogo,
      @NonNull ImageView back, @NonNull AppFixedFontTextView channel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.JalratixLogo = JalratixLogo;
    this.back = back;
    this.channel = channel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order logo, back, channel; the first one that is absent is the id
      // reported.
      id = R.id.JalratixLogo;
      ImageView JalratixLogo = ViewBindings.findChildViewById(rootView, id);
      if (JalratixLogo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.channel;
      // Typed as AppFixedFontTextView, so the channel view in the layout must be of that class for
      // the assignment to succeed.
      AppFixedFontTextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      // The toolbar is the root, not a child. findChildViewById only searches below the root, so
      // the toolbar is taken by cast instead.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarGeneralBinding((Toolbar) rootView, JalratixLogo, back, channel, toolbar);
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

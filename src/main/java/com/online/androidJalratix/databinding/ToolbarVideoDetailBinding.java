/*
 * Binds the toolbar_video_detail layout, rooted at a Toolbar, to typed references for five
 * required children, one of them the app's AppFixedFontTextView. inflate builds the view tree and
 * passes its root to bind. bind checks the children in a fixed order, so the first absent one
 * decides the error message, and only a complete set yields an instance. toolbar and getRoot
 * return the same root object.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ToolbarVideoDetailBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView JalratixLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppFixedFontTextView channel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView share;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, which has checked every child for null and passes the
   * root both as rootView and as toolbar.
   */
  private ToolbarVideoDetailBinding(@NonNull Toolbar rootView, @NonNull ImageView JalratixLogo,
      @NonNull ImageView back, @NonNull AppFixedFontTextView channel,
      @NonNull ConstraintLayout container, @NonNull ImageView share, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.JalratixLogo = JalratixLogo;
    this.back = back;
    this.channel = channel;
    this.container = container;
    this.share = share;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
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
      // The lookup's generic return type is inferred from this declaration, so a view with this id
      // that is not an AppFixedFontTextView fails with ClassCastException rather than being
      // treated as missing.
      AppFixedFontTextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarVideoDetailBinding((Toolbar) rootView, JalratixLogo, back, channel,
          container, share, toolbar);
    }
    // Reached only by a break, so id names the child that was absent, for example the share view
    // if the first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of R.layout.dialog_fragment_app_version_dummy in one object whose public
 * final fields hold its thirteen child views. The inflate overloads build the tree and pass the
 * root to bind, which finds every child by id in a fixed order and only then calls the private
 * constructor. If any child is absent, bind stops at it and throws with that id's resource name,
 * so a returned binding never holds a null field. getRoot hands back the LinearLayout that tops
 * the layout.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class DialogFragmentAppVersionDummyBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the incoming view to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView JalratixLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed Button here, so the view under this id must be a Button or a subclass, or the cast on
   * the lookup fails.
   */
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final AppFixedFontTextView descTextView;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivVersionImage;

  @NonNull
  public final RelativeLayout rlBottomVersion;

  @NonNull
  public final ScrollView svMiddle;

  @NonNull
  public final AppFixedFontTextView textVersion;

  @NonNull
  public final AppFixedFontTextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Only bind calls this, after all thirteen lookups succeeded, which is why every field can be
   * marked non-null.
   */
  private DialogFragmentAppVersionDummyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView JalratixLogo, @NonNull ImageView back, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull AppFixedFontTextView descTextView,
      @NonNull ImageView ivNotify, @NonNull ImageView ivVersionImage,
      @NonNull RelativeLayout rlBottomVersion, @NonNull ScrollView svMiddle,
      @NonNull AppFixedFontTextView textVersion, @NonNull AppFixedFontTextView title,
      @NonNull RelativeLayout toolbar, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.JalratixLogo = JalratixLogo;
    this.back = back;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.descTextView = descTextView;
    this.ivNotify = ivNotify;
    this.ivVersionImage = ivVersionImage;
    this.rlBottomVersion = rlBottomVersion;
    this.svMiddle = svMiddle;
    this.textVersion = textVersion;
    this.title = title;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAppVersionDummyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAppVersionDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // rather than the new root, and bind needs the root. Passing the parent still lets the root
    // get matching layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_app_version_dummy, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAppVersionDummyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found.
    // For example, with JalratixLogo, back and btnCancel present but btnUpdate absent, id ends as
    // R.id.btnUpdate and the remaining lookups are skipped.
    missingId: {
      id = R.id.JalratixLogo;
      // findChildViewById searches rootView's children for the id, and the value is cast to the
      // variable's declared type on assignment.
      ImageView JalratixLogo = ViewBindings.findChildViewById(rootView, id);
      if (JalratixLogo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.descTextView;
      AppFixedFontTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ivVersionImage;
      ImageView ivVersionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionImage == null) {
        break missingId;
      }

      id = R.id.rlBottomVersion;
      RelativeLayout rlBottomVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomVersion == null) {
        break missingId;
      }

      id = R.id.svMiddle;
      ScrollView svMiddle = ViewBindings.findChildViewById(rootView, id);
      if (svMiddle == null) {
        break missingId;
      }

      id = R.id.textVersion;
      AppFixedFontTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.title;
      AppFixedFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here after all children were found.
      return new DialogFragmentAppVersionDummyBinding((LinearLayout) rootView, JalratixLogo, back,
          btnCancel, btnUpdate, descTextView, ivNotify, ivVersionImage, rlBottomVersion, svMiddle,
          textVersion, title, toolbar, topLayout);
    }
    // Reached only by a break. getResourceName converts the numeric id to its package:type/entry
    // form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking a required view is caught when binding, not later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

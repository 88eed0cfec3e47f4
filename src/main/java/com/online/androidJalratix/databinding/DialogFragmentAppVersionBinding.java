/*
 * Wraps the view tree of the app-version dialog in one object whose public final fields hold its
 * thirteen child views, so callers reach them without repeated lookups. Either inflate overload
 * builds R.layout.dialog_fragment_app_version and hands the result to bind, which finds every
 * child by id and passes them all to the private constructor. bind is all-or-nothing: one absent
 * child stops construction and throws, so a returned binding never holds a null field. getRoot
 * returns the LinearLayout at the top of the layout, which the caller places or shows.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class DialogFragmentAppVersionBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed LinearLayout because bind casts the root view to that class.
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
   * Declared as a TextView, unlike btnCancel, so any TextView subclass under this id, a Button
   * included, satisfies the lookup.
   */
  @NonNull
  public final TextView btnUpdate;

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
   * Only bind calls this, and only after every lookup succeeded, which is what keeps all fields
   * non-null.
   */
  private DialogFragmentAppVersionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView JalratixLogo, @NonNull ImageView back, @NonNull Button btnCancel,
      @NonNull TextView btnUpdate, @NonNull AppFixedFontTextView descTextView,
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
  public static DialogFragmentAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the new root and bind would search the wrong view. The parent is still passed so
    // the root's layout params are built from it.
    View root = inflater.inflate(R.layout.dialog_fragment_app_version, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAppVersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // id is written before each lookup, so an early exit leaves it holding the first id not found.
    // For example, if JalratixLogo and back are present but btnCancel is not, id equals
    // R.id.btnCancel and the later lookups never run.
    missingId: {
      id = R.id.JalratixLogo;
      // findChildViewById looks the id up among rootView's children; the result is cast to the
      // variable's type, so a view of an unrelated class under this id throws ClassCastException.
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
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here even though every child was found.
      return new DialogFragmentAppVersionBinding((LinearLayout) rootView, JalratixLogo, back,
          btnCancel, btnUpdate, descTextView, ivNotify, ivVersionImage, rlBottomVersion, svMiddle,
          textVersion, title, toolbar, topLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, for example one ending in id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than later
    // on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

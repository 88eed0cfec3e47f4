/*
 * Exposes the sixteen child views of the customise_notifications_layout layout, whose root is a
 * ConstraintLayout, as final public fields. inflate creates the layout without attaching it, adds
 * it to the parent on request and calls bind. bind walks the ids in a fixed order inside a labeled
 * block. It either builds the binding from all sixteen views or throws a NullPointerException
 * naming the first id it could not find. The root itself is kept in a private field and returned
 * by getRoot.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class CustomiseNotificationsLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clShareFeedback;

  /**
   * The four Guideline fields are treated like any other child, so bind fails if any of the four
   * guideline ids is absent from the layout.
   */
  @NonNull
  public final Guideline glEndHorizontal;

  @NonNull
  public final Guideline glEndVertical;

  @NonNull
  public final Guideline glStartHorizontal;

  @NonNull
  public final Guideline glStartVertical;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrowForward;

  @NonNull
  public final AppCompatImageView ivBellIcon;

  @NonNull
  public final AppCompatImageView ivCloseIcon;

  @NonNull
  public final LinearLayoutCompat llHeadings;

  @NonNull
  public final AppCompatTextView tvEnabledNotifications;

  @NonNull
  public final AppCompatTextView tvLanguageCategoriesDescription;

  @NonNull
  public final AppCompatTextView tvSettings;

  @NonNull
  public final AppCompatTextView tvShareFeedback;

  /**
   * Typed as plain View, so any view class carrying the view_seperator id satisfies bind.
   */
  @NonNull
  public final View viewSeperator;

  /**
   * Arguments are positional and many share a type, so swapping two ConstraintLayout, Guideline,
   * image or text parameters would still compile but bind the wrong views; bind passes them in
   * field order.
   */
  private CustomiseNotificationsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSettings, @NonNull ConstraintLayout clShareFeedback,
      @NonNull Guideline glEndHorizontal, @NonNull Guideline glEndVertical,
      @NonNull Guideline glStartHorizontal, @NonNull Guideline glStartVertical,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrowForward,
      @NonNull AppCompatImageView ivBellIcon, @NonNull AppCompatImageView ivCloseIcon,
      @NonNull LinearLayoutCompat llHeadings, @NonNull AppCompatTextView tvEnabledNotifications,
      @NonNull AppCompatTextView tvLanguageCategoriesDescription,
      @NonNull AppCompatTextView tvSettings, @NonNull AppCompatTextView tvShareFeedback,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.clSettings = clSettings;
    this.clShareFeedback = clShareFeedback;
    this.glEndHorizontal = glEndHorizontal;
    this.glEndVertical = glEndVertical;
    this.glStartHorizontal = glStartHorizontal;
    this.glStartVertical = glStartVertical;
    this.ivArrow = ivArrow;
    this.ivArrowForward = ivArrowForward;
    this.ivBellIcon = ivBellIcon;
    this.ivCloseIcon = ivCloseIcon;
    this.llHeadings = llHeadings;
    this.tvEnabledNotifications = tvEnabledNotifications;
    this.tvLanguageCategoriesDescription = tvLanguageCategoriesDescription;
    this.tvSettings = tvSettings;
    this.tvShareFeedback = tvShareFeedback;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomiseNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomiseNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root handed to bind;
    // attachToParent true requires a non-null parent, which then receives the root.
    View root = inflater.inflate(R.layout.customise_notifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomiseNotificationsLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the last id tried after a break,
    // and the message below is built from it.
    int id;
    // Lookups run in field order from cl_settings to view_seperator and stop at the first absence;
    // a layout lacking iv_bell_icon passes the eight checks before it and reports iv_bell_icon,
    // whatever else is also missing.
    missingId: {
      id = R.id.cl_settings;
      // findChildViewById returns a generic type, so a view with this id but a different class
      // throws ClassCastException here rather than breaking out.
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.cl_share_feedback;
      ConstraintLayout clShareFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clShareFeedback == null) {
        break missingId;
      }

      // Guidelines are located the same way as visible views, by id beneath the root.
      id = R.id.gl_end_horizontal;
      Guideline glEndHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (glEndHorizontal == null) {
        break missingId;
      }

      id = R.id.gl_end_vertical;
      Guideline glEndVertical = ViewBindings.findChildViewById(rootView, id);
      if (glEndVertical == null) {
        break missingId;
      }

      id = R.id.gl_start_horizontal;
      Guideline glStartHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (glStartHorizontal == null) {
        break missingId;
      }

      id = R.id.gl_start_vertical;
      Guideline glStartVertical = ViewBindings.findChildViewById(rootView, id);
      if (glStartVertical == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_forward;
      AppCompatImageView ivArrowForward = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowForward == null) {
        break missingId;
      }

      id = R.id.iv_bell_icon;
      AppCompatImageView ivBellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBellIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      AppCompatImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.ll_headings;
      LinearLayoutCompat llHeadings = ViewBindings.findChildViewById(rootView, id);
      if (llHeadings == null) {
        break missingId;
      }

      // The four text views are resolved after the image views and llHeadings, so an absent text
      // view is reported only when every earlier view was found.
      id = R.id.tv_enabled_notifications;
      AppCompatTextView tvEnabledNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabledNotifications == null) {
        break missingId;
      }

      id = R.id.tv_language_categories_description;
      AppCompatTextView tvLanguageCategoriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageCategoriesDescription == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_share_feedback;
      AppCompatTextView tvShareFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFeedback == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      // Because the lookup is typed as View, this check tests only that the id is present, not the
      // view's class.
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new CustomiseNotificationsLayoutBinding((ConstraintLayout) rootView, clSettings,
          clShareFeedback, glEndHorizontal, glEndVertical, glStartHorizontal, glStartVertical,
          ivArrow, ivArrowForward, ivBellIcon, ivCloseIcon, llHeadings, tvEnabledNotifications,
          tvLanguageCategoriesDescription, tvSettings, tvShareFeedback, viewSeperator);
    }
    // getResourceName returns the full package:type/entry name of the id left by the break, so the
    // message names the exact entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

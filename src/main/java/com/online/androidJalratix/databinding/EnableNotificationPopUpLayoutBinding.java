/*
 * Holds typed, non-null references to the views of the enable-notification pop-up layout, and
 * builds them from an inflated view tree. inflate inflates the layout, adds it to the parent if
 * asked, and passes it to bind. bind looks up each required child by ID in a fixed order and
 * either returns a new holder or throws, naming the first ID it could not find. Once built, a
 * holder does not change, and getRoot returns the top ConstraintLayout.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.online.androidJalratix.R;

public final class EnableNotificationPopUpLayoutBinding implements ViewBinding {
  /**
   * The top view of the layout, which getRoot returns. It is kept apart from the nested
   * ConstraintLayouts clLanguageCategorys and clNotifications.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLanguageCategorys;

  @NonNull
  public final ConstraintLayout clNotifications;

  @NonNull
  public final Guideline glEndHorizontal;

  @NonNull
  public final Guideline glEndVertical;

  @NonNull
  public final Guideline glStartHorizontal;

  @NonNull
  public final Guideline glStartVertical;

  /**
   * Typed as SwitchMaterial, unlike the other gl-prefixed fields, which are Guidelines.
   */
  @NonNull
  public final SwitchMaterial glSwitch;

  @NonNull
  public final AppCompatImageView ivArrowForward;

  @NonNull
  public final AppCompatImageView ivBellIcon;

  @NonNull
  public final AppCompatImageView ivCloseIcon;

  @NonNull
  public final AppCompatTextView tvEnableHeaderNotifications;

  @NonNull
  public final AppCompatTextView tvEnableNotificationsSubTitle;

  @NonNull
  public final AppCompatTextView tvEnabledNotifications;

  @NonNull
  public final AppCompatTextView tvLanguageCategories;

  @NonNull
  public final AppCompatTextView tvLanguageCategoriesDescription;

  /**
   * Declared as a plain View, so a view of any type with this ID satisfies bind.
   */
  @NonNull
  public final View viewSeperator;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private EnableNotificationPopUpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLanguageCategorys, @NonNull ConstraintLayout clNotifications,
      @NonNull Guideline glEndHorizontal, @NonNull Guideline glEndVertical,
      @NonNull Guideline glStartHorizontal, @NonNull Guideline glStartVertical,
      @NonNull SwitchMaterial glSwitch, @NonNull AppCompatImageView ivArrowForward,
      @NonNull AppCompatImageView ivBellIcon, @NonNull AppCompatImageView ivCloseIcon,
      @NonNull AppCompatTextView tvEnableHeaderNotifications,
      @NonNull AppCompatTextView tvEnableNotificationsSubTitle,
      @NonNull AppCompatTextView tvEnabledNotifications,
      @NonNull AppCompatTextView tvLanguageCategories,
      @NonNull AppCompatTextView tvLanguageCategoriesDescription, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.clLanguageCategorys = clLanguageCategorys;
    this.clNotifications = clNotifications;
    this.glEndHorizontal = glEndHorizontal;
    this.glEndVertical = glEndVertical;
    this.glStartHorizontal = glStartHorizontal;
    this.glStartVertical = glStartVertical;
    this.glSwitch = glSwitch;
    this.ivArrowForward = ivArrowForward;
    this.ivBellIcon = ivBellIcon;
    this.ivCloseIcon = ivCloseIcon;
    this.tvEnableHeaderNotifications = tvEnableHeaderNotifications;
    this.tvEnableNotificationsSubTitle = tvEnableNotificationsSubTitle;
    this.tvEnabledNotifications = tvEnabledNotifications;
    this.tvLanguageCategories = tvLanguageCategories;
    this.tvLanguageCategoriesDescription = tvLanguageCategoriesDescription;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableNotificationPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableNotificationPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params. Attaching is
    // done on its own in the next step.
    View root = inflater.inflate(R.layout.enable_notification_pop_up_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableNotificationPopUpLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup so the code after the block can name the one that failed.
    int id;
    // Each missing view breaks out of this labeled block to the throw below. Only a run in which
    // every view is found returns from inside it.
    missingId: {
      id = R.id.cl_language_categorys;
      // Looks up the view with this ID under rootView. A null result means the layout lacks it.
      ConstraintLayout clLanguageCategorys = ViewBindings.findChildViewById(rootView, id);
      if (clLanguageCategorys == null) {
        break missingId;
      }

      id = R.id.cl_notifications;
      ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clNotifications == null) {
        break missingId;
      }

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

      id = R.id.gl_switch;
      SwitchMaterial glSwitch = ViewBindings.findChildViewById(rootView, id);
      if (glSwitch == null) {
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

      id = R.id.tv_enable_header_notifications;
      AppCompatTextView tvEnableHeaderNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableHeaderNotifications == null) {
        break missingId;
      }

      id = R.id.tv_enable_notifications_sub_title;
      AppCompatTextView tvEnableNotificationsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableNotificationsSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_enabled_notifications;
      AppCompatTextView tvEnabledNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabledNotifications == null) {
        break missingId;
      }

      id = R.id.tv_language_categories;
      AppCompatTextView tvLanguageCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageCategories == null) {
        break missingId;
      }

      id = R.id.tv_language_categories_description;
      AppCompatTextView tvLanguageCategoriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageCategoriesDescription == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new EnableNotificationPopUpLayoutBinding((ConstraintLayout) rootView,
          clLanguageCategorys, clNotifications, glEndHorizontal, glEndVertical, glStartHorizontal,
          glStartVertical, glSwitch, ivArrowForward, ivBellIcon, ivCloseIcon,
          tvEnableHeaderNotifications, tvEnableNotificationsSubTitle, tvEnabledNotifications,
          tvLanguageCategories, tvLanguageCategoriesDescription, viewSeperator);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException whose message names the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

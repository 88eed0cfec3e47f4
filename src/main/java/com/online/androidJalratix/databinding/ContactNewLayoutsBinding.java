/*
 * Wraps the contact layout's views in typed fields so callers can reach them without their own id
 * lookups. Either inflate overload builds the view tree and passes it to bind, which finds
 * fourteen child views by id in a fixed order. The holder is constructed only when every lookup
 * succeeds, and its fields never change afterwards. If a view is absent, bind throws with the
 * resource name of the first id it could not find, so no partly filled holder is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class ContactNewLayoutsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAppSupport;

  @NonNull
  public final AppCompatTextView tvContactNumber;

  @NonNull
  public final AppCompatTextView tvEditorials;

  @NonNull
  public final AppCompatTextView tvEmailAddress;

  @NonNull
  public final AppCompatTextView tvEmailSubscriptions;

  @NonNull
  public final AppCompatTextView tvGeneralEmailAddress;

  @NonNull
  public final AppCompatTextView tvLabelContact;

  @NonNull
  public final AppCompatTextView tvLocationAddress;

  @NonNull
  public final AppCompatTextView tvSubscriptionNumber;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSeperator;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null.
   */
  private ContactNewLayoutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddress, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivEmail, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAppSupport, @NonNull AppCompatTextView tvContactNumber,
      @NonNull AppCompatTextView tvEditorials, @NonNull AppCompatTextView tvEmailAddress,
      @NonNull AppCompatTextView tvEmailSubscriptions,
      @NonNull AppCompatTextView tvGeneralEmailAddress, @NonNull AppCompatTextView tvLabelContact,
      @NonNull AppCompatTextView tvLocationAddress,
      @NonNull AppCompatTextView tvSubscriptionNumber, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivCall = ivCall;
    this.ivEmail = ivEmail;
    this.tvAddress = tvAddress;
    this.tvAppSupport = tvAppSupport;
    this.tvContactNumber = tvContactNumber;
    this.tvEditorials = tvEditorials;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailSubscriptions = tvEmailSubscriptions;
    this.tvGeneralEmailAddress = tvGeneralEmailAddress;
    this.tvLabelContact = tvLabelContact;
    this.tvLocationAddress = tvLocationAddress;
    this.tvSubscriptionNumber = tvSubscriptionNumber;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNewLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactNewLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so the root gets
    // layout params built from its XML layout_ attributes; the add is done separately below.
    View root = inflater.inflate(R.layout.contact_new_layouts, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactNewLayoutsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each break skips the constructor call and falls through to the throw, so the first null
    // lookup stops the search; for example, if tv_editorials is missing, the five views before it
    // are found and the rest are never looked up.
    missingId: {
      id = R.id.iv_address;
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_email;
      AppCompatImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_app_support;
      AppCompatTextView tvAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSupport == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      AppCompatTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_editorials;
      AppCompatTextView tvEditorials = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorials == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      AppCompatTextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_email_subscriptions;
      AppCompatTextView tvEmailSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSubscriptions == null) {
        break missingId;
      }

      id = R.id.tv_general_email_address;
      AppCompatTextView tvGeneralEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_label_contact;
      AppCompatTextView tvLabelContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContact == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      AppCompatTextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_subscription_number;
      AppCompatTextView tvSubscriptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionNumber == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, which
      // happens before any field is stored.
      return new ContactNewLayoutsBinding((ConstraintLayout) rootView, ivAddress, ivCall, ivEmail,
          tvAddress, tvAppSupport, tvContactNumber, tvEditorials, tvEmailAddress,
          tvEmailSubscriptions, tvGeneralEmailAddress, tvLabelContact, tvLocationAddress,
          tvSubscriptionNumber, viewSeperator);
    }
    // Turns the numeric id left in id by the failed lookup into its full name in the
    // package:type/entry form, so the message names the exact view, such as one ending in
    // id/tv_editorials.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail on first bind instead of later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

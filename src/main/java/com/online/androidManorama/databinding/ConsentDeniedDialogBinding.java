/*
 * Exposes the views of the consent_denied_dialog layout as final fields under a ScrollView root:
 * text views, containers, an image and a progress bar. inflate builds the layout and passes its
 * root to bind, which finds each of the seventeen children by id in a fixed order. The binding is
 * constructed only when every child is present. A missing view ends the search at once and raises
 * a NullPointerException that names that id's resource. The instance only holds references and
 * neither reads nor changes any view state.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class ConsentDeniedDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout consentContainer;

  @NonNull
  public final TextView consentDesc;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final RelativeLayout containerSubscribe;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout orContainer;

  @NonNull
  public final TextView orText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subscribeDesc;

  @NonNull
  public final TextView subscribeTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginDesc;

  /**
   * Typed as RelativeLayout, so the view under the tvReset id must be one, or the assignment in
   * bind fails.
   */
  @NonNull
  public final RelativeLayout tvReset;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only after bind has found all seventeen views.
   */
  private ConsentDeniedDialogBinding(@NonNull ScrollView rootView, @NonNull TextView appName,
      @NonNull RelativeLayout consentContainer, @NonNull TextView consentDesc,
      @NonNull TextView consentText, @NonNull RelativeLayout containerSubscribe,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout orContainer, @NonNull TextView orText,
      @NonNull ProgressBar progressBar, @NonNull TextView subscribeDesc,
      @NonNull TextView subscribeTitle, @NonNull TextView tvDesc, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginDesc, @NonNull RelativeLayout tvReset, @NonNull TextView tvSubscribe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appName = appName;
    this.consentContainer = consentContainer;
    this.consentDesc = consentDesc;
    this.consentText = consentText;
    this.containerSubscribe = containerSubscribe;
    this.ivThumb = ivThumb;
    this.orContainer = orContainer;
    this.orText = orText;
    this.progressBar = progressBar;
    this.subscribeDesc = subscribeDesc;
    this.subscribeTitle = subscribeTitle;
    this.tvDesc = tvDesc;
    this.tvLogin = tvLogin;
    this.tvLoginDesc = tvLoginDesc;
    this.tvReset = tvReset;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the view to hand to a dialog or container as its content.
    return rootView;
  }

  @NonNull
  public static ConsentDeniedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDeniedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own ScrollView root. Inflating with
    // attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.consent_denied_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDeniedDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first miss stops them. If both consent_desc and
    // tvTitle are absent, for example, only consent_desc is reported.
    missingId: {
      id = R.id.app_name;
      // findChildViewById casts without checking. If the view under an id has another type, the
      // assignment throws ClassCastException rather than breaking out.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.consent_container;
      RelativeLayout consentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }

      id = R.id.consent_desc;
      TextView consentDesc = ViewBindings.findChildViewById(rootView, id);
      if (consentDesc == null) {
        break missingId;
      }

      id = R.id.consent_text;
      TextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.container_subscribe;
      RelativeLayout containerSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (containerSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.or_container;
      RelativeLayout orContainer = ViewBindings.findChildViewById(rootView, id);
      if (orContainer == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      // A child that exists but has the wrong id is still treated as missing, because matching is
      // by id alone.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subscribe_desc;
      TextView subscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDesc == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      TextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginDesc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tvReset;
      RelativeLayout tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast needs the root of this layout to
      // be a ScrollView.
      return new ConsentDeniedDialogBinding((ScrollView) rootView, appName, consentContainer,
          consentDesc, consentText, containerSubscribe, ivThumb, orContainer, orText, progressBar,
          subscribeDesc, subscribeTitle, tvDesc, tvLogin, tvLoginDesc, tvReset, tvSubscribe,
          tvTitle);
    }
    // For a missing tvLogin, the message ends in id/tvLogin after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate to the caller, and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the config layout as fields under a RelativeLayout root: two spinners, a
 * button, a progress bar and two AppFixedFontTextView labels. inflate creates the layout and then
 * calls bind, which looks up each child by id and builds the instance only when all six are found.
 * Otherwise bind throws a NullPointerException that names the first id it could not find. Nothing
 * is cached, so every bind call repeats the lookups.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

public final class ConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner editionSpinner;

  @NonNull
  public final Button okconfig;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppFixedFontTextView textView;

  @NonNull
  public final AppFixedFontTextView textViewSelect;

  @NonNull
  public final Spinner widgetSpinner;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ConfigBinding(@NonNull RelativeLayout rootView, @NonNull Spinner editionSpinner,
      @NonNull Button okconfig, @NonNull ProgressBar progressBar,
      @NonNull AppFixedFontTextView textView, @NonNull AppFixedFontTextView textViewSelect,
      @NonNull Spinner widgetSpinner) {
    this.rootView = rootView;
    this.editionSpinner = editionSpinner;
    this.okconfig = okconfig;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textViewSelect = textViewSelect;
    this.widgetSpinner = widgetSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: there is no parent, and no layout params come from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not the layout root that bind
    // needs, so the view is added separately. Passing a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.edition_spinner;
      Spinner editionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editionSpinner == null) {
        break missingId;
      }

      id = R.id.okconfig;
      Button okconfig = ViewBindings.findChildViewById(rootView, id);
      if (okconfig == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      AppFixedFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewSelect;
      AppFixedFontTextView textViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelect == null) {
        break missingId;
      }

      id = R.id.widget_spinner;
      Spinner widgetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (widgetSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
      // from another layout.
      return new ConfigBinding((RelativeLayout) rootView, editionSpinner, okconfig, progressBar,
          textView, textViewSelect, widgetSpinner);
    }
    // getResourceName turns the int id into its package:id/name form, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

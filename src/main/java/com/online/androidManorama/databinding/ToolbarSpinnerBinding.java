/*
 * Binds the toolbar_spinner layout, a LinearLayout root, to its two required children, a Button
 * and a Spinner. inflate builds the tree and passes the root to bind. bind finds the button first
 * and the spinner second, and throws NullPointerException naming whichever is absent first. The
 * fields are final and set once by the private constructor.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class ToolbarSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button toolBarSpinnerButton;

  @NonNull
  public final Spinner toolbarSpinner;

  private ToolbarSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull Button toolBarSpinnerButton, @NonNull Spinner toolbarSpinner) {
    this.rootView = rootView;
    this.toolBarSpinnerButton = toolBarSpinnerButton;
    this.toolbarSpinner = toolbarSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned view is the layout's own root; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.toolBarSpinnerButton;
      Button toolBarSpinnerButton = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpinnerButton == null) {
        break missingId;
      }

      // The id is named toolbar_spinner although the field is toolbarSpinner.
      id = R.id.toolbar_spinner;
      Spinner toolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException after both
      // children were found.
      return new ToolbarSpinnerBinding((LinearLayout) rootView, toolBarSpinnerButton, toolbarSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

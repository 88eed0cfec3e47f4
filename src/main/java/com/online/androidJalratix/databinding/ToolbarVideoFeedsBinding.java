/*
 * Binds the toolbar_video_feeds layout, whose root is a Toolbar, to typed fields for four required
 * descendants, including a Button and a Spinner. Either inflate overload builds the tree and then
 * calls bind. bind resolves the children in order and throws NullPointerException naming the first
 * missing one. Callers use the public final fields, while getRoot and toolbar expose the root.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class ToolbarVideoFeedsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView JalratixLogo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button toolBarSpinnerButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner toolbarSpinner;

  private ToolbarVideoFeedsBinding(@NonNull Toolbar rootView, @NonNull ImageView JalratixLogo,
      @NonNull ConstraintLayout container, @NonNull Button toolBarSpinnerButton,
      @NonNull Toolbar toolbar, @NonNull Spinner toolbarSpinner) {
    this.rootView = rootView;
    this.JalratixLogo = JalratixLogo;
    this.container = container;
    this.toolBarSpinnerButton = toolBarSpinnerButton;
    this.toolbar = toolbar;
    this.toolbarSpinner = toolbarSpinner;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVideoFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVideoFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; attachment is a separate addView call, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_video_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVideoFeedsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.JalratixLogo;
      ImageView JalratixLogo = ViewBindings.findChildViewById(rootView, id);
      if (JalratixLogo == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolBarSpinnerButton;
      Button toolBarSpinnerButton = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpinnerButton == null) {
        break missingId;
      }

      // The cast runs before the spinner lookup, so a root that is not a Toolbar throws
      // ClassCastException even when the spinner is also missing.
      Toolbar toolbar = (Toolbar) rootView;

      // The resource id is named toolbar_spinner while the field is toolbarSpinner, so a search
      // for one name will not find the other.
      id = R.id.toolbar_spinner;
      Spinner toolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinner == null) {
        break missingId;
      }

      return new ToolbarVideoFeedsBinding((Toolbar) rootView, JalratixLogo, container,
          toolBarSpinnerButton, toolbar, toolbarSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id ends here; for example, a layout without toolBarSpinnerButton
    // fails at the third lookup and its name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

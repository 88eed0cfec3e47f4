/*
 * Binds R.layout.mainactivity_help, whose root LinearLayout is itself the view exposed as
 * coachMarkMasterView. bind does no child lookups: it checks the root for null and uses it for
 * both fields. As a result, getRoot and coachMarkMasterView return the same object.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.online.androidManorama.R;

public final class MainactivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coachMarkMasterView;

  private MainactivityHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coachMarkMasterView) {
    this.rootView = rootView;
    this.coachMarkMasterView = coachMarkMasterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainactivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainactivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mainactivity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainactivityHelpBinding bind(@NonNull View rootView) {
    // With nothing to look up there is no missing-id path, so a null root is rejected here with an
    // exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view with this name is the root itself, so no search is done; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout coachMarkMasterView = (LinearLayout) rootView;

    return new MainactivityHelpBinding((LinearLayout) rootView, coachMarkMasterView);
  }
}

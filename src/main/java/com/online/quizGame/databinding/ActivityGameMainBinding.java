/*
 * View binding for the activity_game_main layout that holds only the root ConstraintLayout and
 * looks up no child views.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.online.quizGame.R;

public final class ActivityGameMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGameMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching, then the root is added by hand only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameMainBinding bind(@NonNull View rootView) {
    // The null check is the only validation, because there are no children to find; a null root
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new ActivityGameMainBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the district-winners layout, whose only referenced view is its ConstraintLayout root, so
 * the binding just wraps that root. Both inflate overloads end in bind, which rejects a null view
 * and casts the view to ConstraintLayout before storing it.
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

public final class FragmentDistrictWinnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDistrictWinnersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistrictWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view to the parent itself. With attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_district_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictWinnersBinding bind(@NonNull View rootView) {
    // Explicit check that throws an NPE naming rootView. A root of another view type fails the
    // cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDistrictWinnersBinding((ConstraintLayout) rootView);
  }
}

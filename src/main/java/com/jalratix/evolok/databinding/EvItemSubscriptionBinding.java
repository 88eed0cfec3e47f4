/*
 * Wraps the ev_item_subscription layout, either inflating it or taking an already inflated view,
 * and holds its root plus three TextViews found by id. Both inflate overloads end in bind. bind
 * looks each view up in a fixed order and throws on the first absent one, so a returned instance
 * always has every field set.
 */
package com.jalratix.evolok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalratix.evolok.R;

public final class EvItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root itself, so clMonthly and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMonthly;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthDesc;

  @NonNull
  public final TextView tvMonthlyAmount;

  private EvItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMonthly, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthDesc, @NonNull TextView tvMonthlyAmount) {
    this.rootView = rootView;
    this.clMonthly = clMonthly;
    this.tvMonth = tvMonth;
    this.tvMonthDesc = tvMonthDesc;
    this.tvMonthlyAmount = tvMonthlyAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then adds the
   * view by hand when asked; parent must be non-null whenever attachToParent is true, or addView
   * throws.
   */
  @NonNull
  public static EvItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ev_item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvItemSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it does so
      // before any id lookup runs.
      ConstraintLayout clMonthly = (ConstraintLayout) rootView;

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthDesc;
      TextView tvMonthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDesc == null) {
        break missingId;
      }

      id = R.id.tvMonthlyAmount;
      TextView tvMonthlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAmount == null) {
        break missingId;
      }

      return new EvItemSubscriptionBinding((ConstraintLayout) rootView, clMonthly, tvMonth,
          tvMonthDesc, tvMonthlyAmount);
    }
    // Reached only by a break; id still holds the first id that failed, e.g. R.id.tvMonthDesc when
    // tvMonth was found but tvMonthDesc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

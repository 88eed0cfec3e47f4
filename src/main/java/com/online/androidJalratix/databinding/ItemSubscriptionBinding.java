/*
 * Builds or wraps the subscription item layout: inflate creates the view tree and bind finds the
 * subscribe button, the close icon and the count text by ID, in that order. If any lookup fails,
 * bind throws a NullPointerException naming the first ID it could not find. The root
 * ConstraintLayout is exposed both by getRoot and as subLayout, and both refer to the same object.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;

@SuppressWarnings("unused")
public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribe3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout subLayout;

  @NonNull
  public final AppFixedFontTextView tvSubscriptionCount;

  private ItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribe3, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout subLayout, @NonNull AppFixedFontTextView tvSubscriptionCount) {
    this.rootView = rootView;
    this.btnSubscribe3 = btnSubscribe3;
    this.ivClose = ivClose;
    this.subLayout = subLayout;
    this.tvSubscriptionCount = tvSubscriptionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment builds the row on its own, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params but leaves attaching
    // to the explicit addView below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this labeled block, and id still holds the ID that failed.
    // For example, a missing close icon leaves id = R.id.ivClose for the message.
    missingId: {
      id = R.id.btnSubscribe3;
      Button btnSubscribe3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // There is no lookup here: subLayout is the root view itself, cast to its layout type.
      ConstraintLayout subLayout = (ConstraintLayout) rootView;

      id = R.id.tvSubscriptionCount;
      AppFixedFontTextView tvSubscriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionCount == null) {
        break missingId;
      }

      return new ItemSubscriptionBinding((ConstraintLayout) rootView, btnSubscribe3, ivClose,
          subLayout, tvSubscriptionCount);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

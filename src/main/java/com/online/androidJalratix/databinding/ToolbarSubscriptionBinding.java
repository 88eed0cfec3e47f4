/*
 * Binds a layout whose root is a Toolbar to typed references for its four required child views.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks each child up in
 * a fixed order and either builds the holder, whose fields are final, or throws when a child is
 * absent. The toolbar field and getRoot both refer to the root view itself.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class ToolbarSubscriptionBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView JalratixLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView channel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarSubscriptionBinding(@NonNull Toolbar rootView, @NonNull ImageView JalratixLogo,
      @NonNull ImageView back, @NonNull TextView channel, @NonNull ConstraintLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.JalratixLogo = JalratixLogo;
    this.back = back;
    this.channel = channel;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the root to it. Adding happens only below and only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.JalratixLogo;
      ImageView JalratixLogo = ViewBindings.findChildViewById(rootView, id);
      if (JalratixLogo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is the Toolbar, so a root of any other class throws ClassCastException
      // here, after all four children were found.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarSubscriptionBinding((Toolbar) rootView, JalratixLogo, back, channel,
          container, toolbar);
    }
    // getResourceName turns the id into package:type/name form, so a missing back view yields a
    // message ending in :id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

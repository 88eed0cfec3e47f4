/*
 * Binds the ev_metering_layout views, which are inflated straight into a caller-supplied parent
 * instead of under a root of their own. inflate adds the layout's views to parent and then binds
 * against parent, so getRoot() returns that same parent. bind finds a Button, an ImageView, a
 * CardView and a TextView by id, and throws naming the first id it cannot find.
 */
package com.jalratix.evolok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalratix.evolok.R;

public final class EvMeteringLayoutBinding implements ViewBinding {
  /**
   * Plain View with no cast, since the root is whatever container bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnSubscribe1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CardView meteringLayout;

  @NonNull
  public final TextView tvSubscriptionCount;

  private EvMeteringLayoutBinding(@NonNull View rootView, @NonNull Button btnSubscribe1,
      @NonNull ImageView ivClose, @NonNull CardView meteringLayout,
      @NonNull TextView tvSubscriptionCount) {
    this.rootView = rootView;
    this.btnSubscribe1 = btnSubscribe1;
    this.ivClose = ivClose;
    this.meteringLayout = meteringLayout;
    this.tvSubscriptionCount = tvSubscriptionCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload: the views are always attached to a parent, so a parent is
   * required.
   */
  @NonNull
  public static EvMeteringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so null is rejected here with an
    // exception naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ev_metering_layout, parent);
    // Binding against parent works because the two-argument inflate attaches the inflated views to
    // a non-null root.
    return bind(parent);
  }

  @NonNull
  public static EvMeteringLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSubscribe1;
      Button btnSubscribe1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.metering_layout;
      CardView meteringLayout = ViewBindings.findChildViewById(rootView, id);
      if (meteringLayout == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionCount;
      TextView tvSubscriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionCount == null) {
        break missingId;
      }

      return new EvMeteringLayoutBinding(rootView, btnSubscribe1, ivClose, meteringLayout,
          tvSubscriptionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_navigate layout: a RelativeLayout root holding a text view and four buttons,
 * labelled browser, clipboard, share and negative. Either inflate overload builds the view and
 * passes it to bind, which finds each child by id in a fixed order. If a child is missing, bind
 * throws a NullPointerException that names its resource. Every reference is final and set once.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class FragmentNavigateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button browserBtn;

  @NonNull
  public final Button clipboardBtn;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentNavigateBinding(@NonNull RelativeLayout rootView, @NonNull Button browserBtn,
      @NonNull Button clipboardBtn, @NonNull Button negativeBtn, @NonNull Button shareButton,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.browserBtn = browserBtn;
    this.clipboardBtn = clipboardBtn;
    this.negativeBtn = negativeBtn;
    this.shareButton = shareButton;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. When attachToParent is true it must be
    // non-null, since the root is then added to it directly.
    View root = inflater.inflate(R.layout.fragment_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves the id of the first
    // missing view for the error message.
    missingId: {
      id = R.id.browser_btn;
      Button browserBtn = ViewBindings.findChildViewById(rootView, id);
      if (browserBtn == null) {
        break missingId;
      }

      id = R.id.clipboard_btn;
      Button clipboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (clipboardBtn == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      // Resolved as Button here. FragmentNoInternetBinding resolves the same R.id.negative_btn
      // name as TextView in its own layout.
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a RelativeLayout throws
      // ClassCastException once all five children have been found.
      return new FragmentNavigateBinding((RelativeLayout) rootView, browserBtn, clipboardBtn,
          negativeBtn, shareButton, text);
    }
    // For example, if the share button is absent, id is R.id.share_button, and the message ends
    // with its package:id/share_button resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_error layout: a LinearLayout root with two text views and two buttons named
 * report and save. bind resolves the four children in a fixed order (message, report, save,
 * textView) and throws on the first one absent, so a constructed binding never holds a null view.
 * inflate always goes through bind after optionally attaching the root to the given parent.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class CustomErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button report;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView textView;

  private CustomErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull Button report, @NonNull Button save, @NonNull TextView textView) {
    this.rootView = rootView;
    this.message = message;
    this.report = report;
    this.save = save;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation means bind receives the layout root rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorBinding bind(@NonNull View rootView) {
    // Each check builds its own message from the missing id's resource name instead of sharing one
    // exit through a labeled block.
    TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    if (message == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A layout lacking report passes the message check and fails here, naming report, before save
    // or textView are looked at.
    Button report = ViewBindings.findChildViewById(rootView, R.id.report);
    if (report == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.report);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // As with every lookup here, a view with this id but of another class throws
    // ClassCastException at assignment, not the missing-view exception.
    Button save = ViewBindings.findChildViewById(rootView, R.id.save);
    if (save == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.save);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when all four children were found; the root cast throws ClassCastException if
    // the root is not a LinearLayout.
    return new CustomErrorBinding((LinearLayout) rootView, message, report, save, textView);
  }
}

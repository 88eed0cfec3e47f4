/*
 * Holds typed references to the views of widget_layout: a RelativeLayout root and eleven children,
 * among them two ImageButtons named left and right, a ProgressBar and three TextViews. inflate
 * builds the layout and hands the root to bind. bind looks every child up by id in a fixed order
 * and builds the instance only when all are found. A missing child stops the lookup and raises an
 * exception naming that id, so callers never receive an instance with a null field.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class WidgetLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstimage;

  @NonNull
  public final TextView firsttext;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final ImageButton right;

  @NonNull
  public final TextView view1;

  @NonNull
  public final ImageView widgetLogo;

  @NonNull
  public final ProgressBar widgetProgress;

  @NonNull
  public final ImageView widgetRefresh;

  @NonNull
  public final TextView widgetTextview;

  @NonNull
  public final RelativeLayout widgettextLayout;

  private WidgetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstimage,
      @NonNull TextView firsttext, @NonNull ImageButton left, @NonNull RelativeLayout relative,
      @NonNull ImageButton right, @NonNull TextView view1, @NonNull ImageView widgetLogo,
      @NonNull ProgressBar widgetProgress, @NonNull ImageView widgetRefresh,
      @NonNull TextView widgetTextview, @NonNull RelativeLayout widgettextLayout) {
    this.rootView = rootView;
    this.firstimage = firstimage;
    this.firsttext = firsttext;
    this.left = left;
    this.relative = relative;
    this.right = right;
    this.view1 = view1;
    this.widgetLogo = widgetLogo;
    this.widgetProgress = widgetProgress;
    this.widgetRefresh = widgetRefresh;
    this.widgetTextview = widgetTextview;
    this.widgettextLayout = widgettextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but the view is never attached here. It is
    // added by addView below only when attachToParent is true, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // missing child's id. For example, if firsttext is absent, the block exits after two lookups
    // with id equal to R.id.firsttext.
    missingId: {
      id = R.id.firstimage;
      ImageView firstimage = ViewBindings.findChildViewById(rootView, id);
      if (firstimage == null) {
        break missingId;
      }

      id = R.id.firsttext;
      TextView firsttext = ViewBindings.findChildViewById(rootView, id);
      if (firsttext == null) {
        break missingId;
      }

      id = R.id.left;
      ImageButton left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.right;
      ImageButton right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.widget_logo;
      ImageView widgetLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetLogo == null) {
        break missingId;
      }

      id = R.id.widget_progress;
      ProgressBar widgetProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgress == null) {
        break missingId;
      }

      id = R.id.widget_refresh;
      ImageView widgetRefresh = ViewBindings.findChildViewById(rootView, id);
      if (widgetRefresh == null) {
        break missingId;
      }

      id = R.id.widget_textview;
      TextView widgetTextview = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextview == null) {
        break missingId;
      }

      id = R.id.widgettext_layout;
      RelativeLayout widgettextLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgettextLayout == null) {
        break missingId;
      }

      // All eleven children were found. The cast requires rootView to be a RelativeLayout and
      // throws ClassCastException otherwise.
      return new WidgetLayoutBinding((RelativeLayout) rootView, firstimage, firsttext, left,
          relative, right, view1, widgetLogo, widgetProgress, widgetRefresh, widgetTextview,
          widgettextLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the main toolbar: its Toolbar root, a logo image, a channel TextView and a
 * Spinner. bind finds the three children by id and stops at the first one that is absent. It
 * passes the root twice, so rootView and toolbar point to the same Toolbar. inflate differs from
 * bind only in creating the view tree first.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.online.androidJalratix.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding for R.layout.toolbar_main: its root and the views with an id. */
public final class ToolbarMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView JalratixLogo;

  @NonNull
  public final TextView channel;

  /**
   * Found by id; this class sets no adapter or entries on it.
   */
  @NonNull
  public final Spinner toolbarSpinner;

  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar, @NonNull ImageView JalratixLogo, @NonNull TextView channel, @NonNull Spinner toolbarSpinner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.JalratixLogo = JalratixLogo;
    this.channel = channel;
    this.toolbarSpinner = toolbarSpinner;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the view currently being looked up, so after a break it names the missing
    // one.
    missingId: {
      id = R.id.JalratixLogo;
      ImageView JalratixLogo = ViewBindings.findChildViewById(rootView, id);
      if (JalratixLogo == null) {
        break missingId;
      }

      id = R.id.channel;
      // Declared as a plain TextView, unlike the fixed-font type that ToolbarGeneralBinding uses
      // for its channel view.
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.toolbarSpinner;
      Spinner toolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinner == null) {
        break missingId;
      }

      // The same rootView is cast and passed twice, once as the root and once as the toolbar,
      // because a child search never finds the root.
      return new ToolbarMainBinding((Toolbar) rootView, (Toolbar) rootView, JalratixLogo, channel, toolbarSpinner);
    }
    // A missing view surfaces as a NullPointerException carrying its resource name; if only the
    // spinner is absent, the message names R.id.toolbarSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

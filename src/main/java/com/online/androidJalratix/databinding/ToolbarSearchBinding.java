/*
 * Gives typed access to the search toolbar: a back image, an EditText for the query and a close
 * image, under a Toolbar root. bind resolves the three children by id in that order and passes the
 * root as both rootView and toolbar. The first child it cannot find is named in a
 * NullPointerException.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.online.androidJalratix.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding for R.layout.toolbar_search: its root and the views with an id. */
public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView back;

  /**
   * Typed as EditText; a view of another class with this id would fail the typed lookup.
   */
  @NonNull
  public final EditText searchView;

  @NonNull
  public final ImageView close;

  /**
   * Private, and bind is the only way in, so every field is non-null once the object is
   * constructed.
   */
  private ToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar, @NonNull ImageView back, @NonNull EditText searchView, @NonNull ImageView close) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.back = back;
    this.searchView = searchView;
    this.close = close;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params. An attachToParent of true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup jumps past the return to the error path, with id still naming the view that
    // was searched for.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast once per parameter, so rootView and toolbar end up as the same Toolbar
      // object.
      return new ToolbarSearchBinding((Toolbar) rootView, (Toolbar) rootView, back, searchView, close);
    }
    // For example, if back and searchView exist but close does not, the message carries the
    // resource name of R.id.close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

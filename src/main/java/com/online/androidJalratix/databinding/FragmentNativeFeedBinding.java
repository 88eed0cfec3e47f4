/*
 * Binds the native-feed layout, a LinearLayout root holding a RecyclerView and a TextView. inflate
 * creates the view tree and passes it to bind. bind looks up both children and builds the binding,
 * or throws NullPointerException naming the missing id.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

public final class FragmentNativeFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.endless_feed_recycler_view. The field name is its camel-case form.
   */
  @NonNull
  public final RecyclerView endlessFeedRecyclerView;

  @NonNull
  public final TextView textView8;

  private FragmentNativeFeedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView endlessFeedRecyclerView, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.endlessFeedRecyclerView = endlessFeedRecyclerView;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so bind receives the inflated LinearLayout. With true the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_native_feed, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is looked up before textView8, so it is the one reported if both are
      // absent.
      id = R.id.endless_feed_recycler_view;
      RecyclerView endlessFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (endlessFeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown after both lookups pass.
      return new FragmentNativeFeedBinding((LinearLayout) rootView, endlessFeedRecyclerView,
          textView8);
    }
    // id still holds the failed lookup's id, and it is resolved to a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

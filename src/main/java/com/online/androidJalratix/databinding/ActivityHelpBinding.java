/*
 * Wraps the inflated activity_help layout. inflate builds the view tree from
 * R.layout.activity_help and hands its root to bind. bind looks up the pager, four plain views and
 * the Skip and Next buttons by id and stores them in final fields. The root is kept privately and
 * returned by getRoot, so callers pass it to setContentView or to a parent. A binding exists only
 * once every looked-up view has been found; otherwise bind throws and no object is made.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.online.androidJalratix.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding for R.layout.activity_help: its root and the views with an id. */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button nextButton;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager, @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull Button skipButton, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.pager = pager;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand instead. This way
    // bind runs on the layout's own root rather than on the parent that an attaching inflate would
    // return. A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so when a view is missing the break leaves
    // id naming the first absent one. Example: if view3 is absent, pager, view1 and view2 are
    // found, the break fires with id = R.id.view3, and the message ends in a resource name of the
    // form package:id/view3.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ActivityHelpBinding((LinearLayout) rootView, pager, view1, view2, view3, view4, skipButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

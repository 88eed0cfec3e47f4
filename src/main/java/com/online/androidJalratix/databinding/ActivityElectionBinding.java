/*
 * Finds the two child views of activity_election, a TextView and an ImageView, under a
 * LinearLayout root. inflate delegates to bind, which returns a binding only when both ids are
 * found and otherwise throws with the missing view's resource name.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.online.androidJalratix.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding for R.layout.activity_election: its root and the views with an id. */
public final class ActivityElectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView electionAppHome;

  private ActivityElectionBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull ImageView electionAppHome) {
    this.rootView = rootView;
    this.textView = textView;
    this.electionAppHome = electionAppHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params. addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_election, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // textView is checked before electionAppHome, so if both are missing, the error names
      // textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.electionAppHome;
      ImageView electionAppHome = ViewBindings.findChildViewById(rootView, id);
      if (electionAppHome == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Both views are non-null at this point.
      return new ActivityElectionBinding((LinearLayout) rootView, textView, electionAppHome);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

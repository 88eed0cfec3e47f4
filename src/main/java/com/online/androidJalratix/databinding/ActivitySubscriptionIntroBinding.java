/*
 * Holds typed references to the subscription intro layout: a page indicator, two background
 * images, next and skip labels, and a ViewPager2. inflate creates the layout and hands the root to
 * bind, which checks the six required children one by one in declaration order. The error
 * therefore names the first missing view rather than all of them. The fields are final and set
 * once in the private constructor, so a binding always refers to the tree it was built from.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.online.androidJalratix.R;
import com.online.commons.customView.FixedFontTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivitySubscriptionIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivBgBlue;

  @NonNull
  public final ImageView ivBgbottomBlue;

  @NonNull
  public final FixedFontTextView textNext;

  @NonNull
  public final FixedFontTextView textSkip;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySubscriptionIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView ivBgBlue,
      @NonNull ImageView ivBgbottomBlue, @NonNull FixedFontTextView textNext,
      @NonNull FixedFontTextView textSkip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivBgBlue = ivBgBlue;
    this.ivBgbottomBlue = ivBgbottomBlue;
    this.textNext = textNext;
    this.textSkip = textSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but is not attached there. The
    // addView below does the attaching, so a true attachToParent with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.activity_subscription_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionIntroBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup writes its id before searching. When a break leaves this block, id still holds
    // the view that was not found, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.ivBgBlue;
      ImageView ivBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBlue == null) {
        break missingId;
      }

      id = R.id.ivBgbottomBlue;
      ImageView ivBgbottomBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBgbottomBlue == null) {
        break missingId;
      }

      id = R.id.textNext;
      FixedFontTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.textSkip;
      FixedFontTextView textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Binding a view tree whose top view is another type
      // throws a ClassCastException instead of the missing-view error.
      return new ActivitySubscriptionIntroBinding((ConstraintLayout) rootView, dotsIndicator,
          ivBgBlue, ivBgbottomBlue, textNext, textSkip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps a single breaking news item and finds its article title, last-updated text and
 * logo by ID, in that order. The first lookup that returns null ends bind with a
 * NullPointerException naming that ID. The root ConstraintLayout is kept as getRoot's result.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.CustomTextView;

@SuppressWarnings("unused")
public final class LayoutBreakingNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView breakingArticleTitle;

  @NonNull
  public final TextView breakingLastUpdated;

  @NonNull
  public final ImageView logo;

  private LayoutBreakingNewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView breakingArticleTitle, @NonNull TextView breakingLastUpdated,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.breakingArticleTitle = breakingArticleTitle;
    this.breakingLastUpdated = breakingLastUpdated;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreakingNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreakingNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached; attaching to a parent happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_breaking_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBreakingNewsItemBinding bind(@NonNull View rootView) {
    int id;
    // Jumping out of this block skips construction, and id still holds the failed lookup. For
    // example, a missing logo leaves id = R.id.logo.
    missingId: {
      id = R.id.breaking_article_title;
      CustomTextView breakingArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakingArticleTitle == null) {
        break missingId;
      }

      id = R.id.breaking_last_updated;
      TextView breakingLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (breakingLastUpdated == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The item layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutBreakingNewsItemBinding((ConstraintLayout) rootView, breakingArticleTitle,
          breakingLastUpdated, logo);
    }
    // The readable resource name of the missing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

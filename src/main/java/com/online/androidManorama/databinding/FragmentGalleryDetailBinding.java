/*
 * Holds typed references to three views of the gallery detail layout, a text view, a recycler view
 * and a progress bar, found by id in a fixed order. inflate inflates
 * R.layout.fragment_gallery_detail, adds it to the parent only when asked, and passes the root to
 * bind. bind stops at the first missing view and throws a NullPointerException that names it.
 * Otherwise it wraps the views together with the root cast to ConstraintLayout.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidManorama.R;

public final class FragmentGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingMore;

  @NonNull
  public final RecyclerView newsListView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private FragmentGalleryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingMore, @NonNull RecyclerView newsListView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loadingMore = loadingMore;
    this.newsListView = newsListView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView is called separately, so inflate returns the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Breaking out of this block skips the return and leaves id on the absent view. For example,
    // id is R.id.newsListView when loadingMore exists but the list does not.
    missingId: {
      id = R.id.loadingMore;
      TextView loadingMore = ViewBindings.findChildViewById(rootView, id);
      if (loadingMore == null) {
        break missingId;
      }

      id = R.id.newsListView;
      RecyclerView newsListView = ViewBindings.findChildViewById(rootView, id);
      if (newsListView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentGalleryDetailBinding((ConstraintLayout) rootView, loadingMore,
          newsListView, progress);
    }
    // getResourceName gives the full resource name of the missing id; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

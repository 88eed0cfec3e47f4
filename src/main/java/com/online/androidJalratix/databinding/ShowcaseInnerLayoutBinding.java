/*
 * Holds typed references to one article row, under a ConstraintLayout root: a slug text, an
 * article-name text, a plain View named view and six ImageViews. Each inflate overload ends in
 * bind. bind looks up all nine children by id in a fixed order and returns an immutable holder
 * only if every one is present. The first missing id stops the search and becomes the message of a
 * NullPointerException, so removing or renaming any of these ids in the layout makes bind throw
 * for every row built from it.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;

/**
 * View binding for showcase_inner_layout, one article row of a topics showcase section.
 */
public final class ShowcaseInnerLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewArticle;

  @NonNull
  public final ImageView imageViewImgSlide;

  @NonNull
  public final ImageView imageViewInfographics;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imageViewPodCast;

  @NonNull
  public final TextView textViewArticleName;

  @NonNull
  public final TextView textViewSlugName;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private: bind is the only way to build an instance, and it passes only views it has checked
   * for null.
   */
  private ShowcaseInnerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2, @NonNull ImageView imageViewArticle, @NonNull ImageView imageViewImgSlide, @NonNull ImageView imageViewInfographics, @NonNull ImageView imageViewPlay, @NonNull ImageView imageViewPodCast, @NonNull TextView textViewArticleName, @NonNull TextView textViewSlugName, @NonNull View view) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageViewArticle = imageViewArticle;
    this.imageViewImgSlide = imageViewImgSlide;
    this.imageViewInfographics = imageViewInfographics;
    this.imageViewPlay = imageViewPlay;
    this.imageViewPodCast = imageViewPodCast;
    this.textViewArticleName = textViewArticleName;
    this.textViewSlugName = textViewSlugName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it and leaves
    // the add to the step below.
    View root = inflater.inflate(R.layout.showcase_inner_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseInnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out with id still set to that view's id, and all later
    // lookups are skipped.
    missingId: {
      id = R.id.imageView2;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewArticle;
      ImageView imageViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArticle == null) {
        break missingId;
      }

      id = R.id.imageViewImgSlide;
      ImageView imageViewImgSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImgSlide == null) {
        break missingId;
      }

      id = R.id.imageViewInfographics;
      ImageView imageViewInfographics = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfographics == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewPodCast;
      ImageView imageViewPodCast = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPodCast == null) {
        break missingId;
      }

      id = R.id.textViewArticleName;
      TextView textViewArticleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewArticleName == null) {
        break missingId;
      }

      id = R.id.textViewSlugName;
      TextView textViewSlugName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSlugName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      // This is the last check; reaching the return means all nine views were found.
      if (view == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast.
      return new ShowcaseInnerLayoutBinding((ConstraintLayout) rootView, imageView2, imageViewArticle, imageViewImgSlide, imageViewInfographics, imageViewPlay, imageViewPodCast, textViewArticleName, textViewSlugName, view);
    }
    // For example, if textViewArticleName is missing, the six image lookups succeed, id is
    // R.id.textViewArticleName, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

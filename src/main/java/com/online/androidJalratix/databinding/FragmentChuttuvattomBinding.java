/*
 * View binding for fragment_chuttuvattom: a ConstraintLayout root that is also the pclItem view,
 * three included layouts for the empty, error and loading states, and a RecyclerView of districts.
 * bind finds each included layout's root view and wraps it in that layout's own binding class
 * before moving on, then looks up the list. A missing view at any step jumps to a single error
 * that names it. The result gives callers typed access to the nested bindings rather than raw
 * views.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.commons.databinding.EmptyViewBinding;
import com.online.commons.databinding.ErrorViewBinding;
import com.online.commons.databinding.LoadingViewBinding;

public final class FragmentChuttuvattomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final LoadingViewBinding loader;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final RecyclerView rvDistricts;

  private FragmentChuttuvattomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding empty, @NonNull ErrorViewBinding error,
      @NonNull LoadingViewBinding loader, @NonNull ConstraintLayout pclItem,
      @NonNull RecyclerView rvDistricts) {
    this.rootView = rootView;
    this.empty = empty;
    this.error = error;
    this.loader = loader;
    this.pclItem = pclItem;
    this.rvDistricts = rvDistricts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChuttuvattomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChuttuvattomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind sees the same root whether or
    // not it has been attached.
    View root = inflater.inflate(R.layout.fragment_chuttuvattom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChuttuvattomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found. A failure inside EmptyViewBinding.bind
      // therefore propagates from here before error, loader or the list is looked up.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorViewBinding binding_error = ErrorViewBinding.bind(error);

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoadingViewBinding binding_loader = LoadingViewBinding.bind(loader);

      // pclItem needs no lookup because it is the root view itself, so pclItem and getRoot()
      // return the same object.
      ConstraintLayout pclItem = (ConstraintLayout) rootView;

      // The list is checked last. When several views are missing, the error names the first one in
      // the order empty, error, loader, rvDistricts.
      id = R.id.rvDistricts;
      RecyclerView rvDistricts = ViewBindings.findChildViewById(rootView, id);
      if (rvDistricts == null) {
        break missingId;
      }

      return new FragmentChuttuvattomBinding((ConstraintLayout) rootView, binding_empty,
          binding_error, binding_loader, pclItem, rvDistricts);
    }
    // Example: if empty and error are present but no child has R.id.loader, id still holds
    // R.id.loader here and the message names loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

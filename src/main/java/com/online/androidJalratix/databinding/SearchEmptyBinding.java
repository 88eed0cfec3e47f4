/*
 * Gives typed access to the two text views of the search_empty layout through Android data
 * binding. All the factories end in ViewDataBinding's inflateInternal or bind with
 * R.layout.search_empty, using DataBindingUtil.getDefaultComponent() unless a component is given.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.androidJalratix.R;

/**
 * Holds the two text views of search_empty: head and desc (the search query). A subclass supplies
 * them, and the static factories below build instances through ViewDataBinding.
 */
public abstract class SearchEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView head;

  /**
   * Only a subclass calls this; desc and head are final, so they keep the views set here.
   */
  protected SearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, TextView head) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.head = head;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, which must then be non-null.
   */
  @NonNull
  public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchEmptyBinding>inflateInternal(inflater, R.layout.search_empty, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout parameters of the XML root are not applied until the caller
    // adds the view to a parent.
    return ViewDataBinding.<SearchEmptyBinding>inflateInternal(inflater, R.layout.search_empty, null, false, component);
  }

  /**
   * For a search_empty view inflated elsewhere, with the default component.
   */
  public static SearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an search_empty layout.
    return (SearchEmptyBinding)bind(component, view, R.layout.search_empty);
  }
}

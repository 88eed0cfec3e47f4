/*
 * Gives typed access to the views of the fragment_saved_news layout and supplies the static entry
 * points that create it, either by inflating the layout or by attaching to a view already inflated
 * from it. Every entry point ends in ViewDataBinding.inflateInternal or the base bind call with
 * R.layout.fragment_saved_news, so the data binding runtime picks and builds the concrete subclass
 * that fills these fields. The error and loader fields are bindings of included layouts.
 * viewStubProgress wraps a ViewStub whose content exists only once the stub is inflated.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.commons.databinding.ErrorViewBinding;
import com.online.commons.databinding.LoadingViewBinding;

public abstract class FragmentSavedNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bulb;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final ErrorViewBinding error;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final TextView head;

  @NonNull
  public final LoadingViewBinding loader;

  @NonNull
  public final ConstraintLayout pclItem;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * A proxy, not a view: the stubbed progress content and its binding stay absent until the stub
   * is inflated.
   */
  @NonNull
  public final ViewStubProxy viewStubProgress;

  /**
   * Only subclasses call this; the subclass shown passes 0 for _localFieldCount, because the
   * layout observes no fields.
   */
  protected FragmentSavedNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bulb, TextView desc, ConstraintLayout empty, ErrorViewBinding error,
      FrameLayout errorFrame, RecyclerView feedRecyclerView, TextView head,
      LoadingViewBinding loader, ConstraintLayout pclItem, SwipeRefreshLayout swipeLayout,
      ViewStubProxy viewStubProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulb = bulb;
    this.desc = desc;
    this.empty = empty;
    this.error = error;
    this.errorFrame = errorFrame;
    this.feedRecyclerView = feedRecyclerView;
    this.head = head;
    this.loader = loader;
    this.pclItem = pclItem;
    this.swipeLayout = swipeLayout;
    this.viewStubProgress = viewStubProgress;
  }

  @NonNull
  public static FragmentSavedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new root is added to root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSavedNewsBinding>inflateInternal(inflater, R.layout.fragment_saved_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentSavedNewsBinding>inflateInternal(inflater, R.layout.fragment_saved_news, null, false, component);
  }

  public static FragmentSavedNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_saved_news, whose layout id
    // the base bind uses to pick the binding.
    return (FragmentSavedNewsBinding)bind(component, view, R.layout.fragment_saved_news);
  }
}

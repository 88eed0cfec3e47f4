/*
 * Declares the typed view fields for a list layout made of an error frame, a progress layout, a
 * recycler view and a swipe-to-refresh container, together with the static methods that produce
 * its binding. The inflate overloads pass this layout id to ViewDataBinding.inflateInternal. The
 * bind overloads return the binding of a view that is already inflated. Any overload without a
 * component uses DataBindingUtil's default component. A subclass provides the views through the
 * protected constructor.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.online.androidJalratix.R;
import com.online.commons.customView.ProgressConstraintLayout;

/** Holds the views of fragment_video_programmes. The layout declares no variable. */
public abstract class FragmentVideoProgrammesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Only subclasses call this, handing in the views they located by id.
   */
  protected FragmentVideoProgrammesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout errorFrame, ProgressConstraintLayout pclItem,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    // The local field count is the number of observable fields the superclass should track.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorFrame = errorFrame;
    this.pclItem = pclItem;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentVideoProgrammesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view joins root. When it is false, root only
    // shapes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoProgrammesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_video_programmes and returns the binding created for it.
    return ViewDataBinding.<FragmentVideoProgrammesBinding>inflateInternal(inflater, R.layout.fragment_video_programmes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoProgrammesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoProgrammesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached and its root layout params unresolved.
    return ViewDataBinding.<FragmentVideoProgrammesBinding>inflateInternal(inflater, R.layout.fragment_video_programmes, null, false, component);
  }

  public static FragmentVideoProgrammesBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoProgrammesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_video_programmes, cast to this
    // type.
    return (FragmentVideoProgrammesBinding)bind(component, view, R.layout.fragment_video_programmes);
  }
}

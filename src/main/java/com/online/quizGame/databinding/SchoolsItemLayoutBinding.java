/*
 * Typed face of a data-binding object for one school row: a ConstraintLayout container, a name
 * text view and a SchoolNames item. getItem returns the stored item, while setItem is left
 * abstract for the concrete subclass. The static inflate and bind variants route through
 * ViewDataBinding with the schools_item_layout id, filling in DataBindingUtil's default component
 * when none is given.
 */
package com.online.quizGame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.online.quizGame.R;
import com.online.quizGame.data.model.school.SchoolNames;

public abstract class SchoolsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSchool;

  @NonNull
  public final AppCompatTextView tvSchoolName;

  /**
   * The subclass writes this in setItem and getItem reads it back; it is null until an item is
   * set.
   */
  @Bindable
  protected SchoolNames mItem;

  protected SchoolsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSchool, AppCompatTextView tvSchoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSchool = clSchool;
    this.tvSchoolName = tvSchoolName;
  }

  /**
   * Implemented by SchoolsItemLayoutBindingImpl, whose version assigns mItem.
   */
  public abstract void setItem(@Nullable SchoolNames item);

  @Nullable
  public SchoolNames getItem() {
    return mItem;
  }

  @NonNull
  public static SchoolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the default component is filled in before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SchoolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate variants end here or in the next method, passing this layout's id to
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<SchoolsItemLayoutBinding>inflateInternal(inflater, R.layout.schools_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SchoolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SchoolsItemLayoutBinding>inflateInternal(inflater, R.layout.schools_item_layout, null, false, component);
  }

  @NonNull
  public static SchoolsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's base-type result to this class, based on the layout
    // id given.
    return (SchoolsItemLayoutBinding)bind(component, view, R.layout.schools_item_layout);
  }
}

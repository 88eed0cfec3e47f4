/*
 * Binds the item_chip_programmes layout, whose root is a Material Chip, giving the same holder
 * shape as the plain chip binding. Both the chip field and getRoot return the root view, so bind
 * needs no child search, only a null check and a cast.
 */
package com.online.androidManorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.online.androidManorama.R;

public final class ItemChipProgrammesBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemChipProgrammesBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipProgrammesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipProgrammesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, and only when attachToParent is true; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chip_programmes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipProgrammesBinding bind(@NonNull View rootView) {
    // Rejects a null root early with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chip and rootView are the same object, and a root that is not a Chip makes this cast throw.
    Chip chip = (Chip) rootView;

    return new ItemChipProgrammesBinding((Chip) rootView, chip);
  }
}

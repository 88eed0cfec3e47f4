/*
 * Gives typed access to a layout whose root is itself campaignContainer, so no child lookup is
 * needed. Each inflate overload ends in bind, which rejects a null view, casts the view and stores
 * the same object as both root and container.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.online.androidJalratix.R;

/** Binds R.layout.settings_campaign, the campaign block included in the settings screen. */
public final class SettingsCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout campaignContainer;

  private SettingsCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout campaignContainer) {
    this.rootView = rootView;
    this.campaignContainer = campaignContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching happens below when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.settings_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsCampaignBinding bind(@NonNull View rootView) {
    // This explicit check makes a null view fail here with the parameter name, rather than later
    // on first use of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root, so both fields refer to one view. A root that is not a
    // ConstraintLayout throws ClassCastException.
    ConstraintLayout campaignContainer = (ConstraintLayout) rootView;

    return new SettingsCampaignBinding((ConstraintLayout) rootView, campaignContainer);
  }
}

/*
 * bind looks up the four child views of activity_district_detail_pager in a fixed order and builds
 * the binding only when all are present; otherwise it throws, naming the first missing id. inflate
 * only inflates the layout and delegates to bind, so every instance comes from bind with non-null
 * fields.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.online.androidJalratix.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding for R.layout.activity_district_detail_pager: its root and the views with an id. */
public final class ActivityDistrictDetailPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * toolbar is an included layout, held as its ToolbarMainBinding rather than as a View.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout adViewContainer;

  private ActivityDistrictDetailPagerBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrictDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrictDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only gives layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_district_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrictDetailPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order is toolbar, tabLayout, pager, adViewContainer, and id is set before each
      // one so the exception can name what failed. For example, if the toolbar and pager are both
      // absent, only the toolbar is reported.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarMainBinding.bind checks the include's own views, so an incomplete toolbar layout
      // fails here before tabLayout is searched.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the cast fails for any other type.
      return new ActivityDistrictDetailPagerBinding((LinearLayout) rootView, binding_toolbar, tabLayout, pager, adViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the data-binding contract for the activity_main layout: a public field per view with an
 * id, two nested bindings for included layouts, and a bindable MainViewModel slot. Every static
 * inflate and bind overload passes R.layout.activity_main to the ViewDataBinding library and casts
 * or types the result as this class. ActivityMainBindingImpl is a subclass in this document that
 * fills every field through the protected constructor and implements setViewModel.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.androidJalratix.ui.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView MenuArrow;

  @NonNull
  public final ImageView MenuIcon;

  @NonNull
  public final ImageView chevRight;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout containerGames;

  @NonNull
  public final ConstraintLayout containerPodcast;

  @NonNull
  public final ConstraintLayout containerVideos;

  /**
   * Holds the binding of an included layout, not a view; ActivityMainBindingImpl fills it from
   * slot 2, where the content_main include is recorded.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final RelativeLayout digitalMagazines;

  /**
   * Comes from slot 0, the layout's root view, which also holds the content_main include.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ConstraintLayout ePaperContainer;

  @NonNull
  public final RelativeLayout electionUpdates;

  @NonNull
  public final AppFixedFontTextView electionUpdatesTxts;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Also a nested binding, from slot 3, for the toolbar_sidenav include recorded under navBar.
   */
  @NonNull
  public final ToolbarSidenavBinding iToolbar;

  @NonNull
  public final ImageView ivEPaper;

  @NonNull
  public final ConstraintLayout ivEnglishSelection;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ConstraintLayout ivMalayalamSelection;

  @NonNull
  public final ImageView ivPrivilageCard;

  @NonNull
  public final ImageView ivVideos;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView magazineIcon;

  @NonNull
  public final ImageView magazineRightArrow;

  @NonNull
  public final AppFixedFontTextView magazineText;

  /**
   * navBar is slot 1 and contains the include bound as iToolbar.
   */
  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvLeftDrawer;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final View tempView;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvEnglishSwitch;

  @NonNull
  public final TextView tvMalayalamSwitch;

  @NonNull
  public final TextView tvPrivilegeCard;

  /**
   * tempView, v1, v2, v4 and vBorder are typed as plain View, so only base View methods are
   * reachable through them without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v4;

  @NonNull
  public final View vBorder;

  /**
   * Written by setViewModel in ActivityMainBindingImpl; it is null until a view model is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many local fields this binding observes;
   * ActivityMainBindingImpl passes 2, one per nested binding. The rest are assigned by position,
   * so the subclass's argument list must line up with this signature parameter by parameter.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView MenuArrow, ImageView MenuIcon, ImageView chevRight, ConstraintLayout clCards,
      ConstraintLayout clLanguage, ConstraintLayout containerGames,
      ConstraintLayout containerPodcast, ConstraintLayout containerVideos,
      ContentMainBinding contentMain, RelativeLayout digitalMagazines, DrawerLayout drawer,
      ConstraintLayout ePaperContainer, RelativeLayout electionUpdates,
      AppFixedFontTextView electionUpdatesTxts, Guideline guideline1, Guideline guideline2,
      ToolbarSidenavBinding iToolbar, ImageView ivEPaper, ConstraintLayout ivEnglishSelection,
      ImageView ivGame, ConstraintLayout ivMalayalamSelection, ImageView ivPrivilageCard,
      ImageView ivVideos, ImageView logo, ImageView logo2, ImageView magazineIcon,
      ImageView magazineRightArrow, AppFixedFontTextView magazineText, ConstraintLayout navBar,
      ProgressBar progress, RecyclerView rvLeftDrawer, LinearLayout searchView, View tempView,
      TextView tvEdition, TextView tvEnglishSwitch, TextView tvMalayalamSwitch,
      TextView tvPrivilegeCard, View v1, View v2, View v4, View vBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MenuArrow = MenuArrow;
    this.MenuIcon = MenuIcon;
    this.chevRight = chevRight;
    this.clCards = clCards;
    this.clLanguage = clLanguage;
    this.containerGames = containerGames;
    this.containerPodcast = containerPodcast;
    this.containerVideos = containerVideos;
    this.contentMain = contentMain;
    this.digitalMagazines = digitalMagazines;
    this.drawer = drawer;
    this.ePaperContainer = ePaperContainer;
    this.electionUpdates = electionUpdates;
    this.electionUpdatesTxts = electionUpdatesTxts;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.iToolbar = iToolbar;
    this.ivEPaper = ivEPaper;
    this.ivEnglishSelection = ivEnglishSelection;
    this.ivGame = ivGame;
    this.ivMalayalamSelection = ivMalayalamSelection;
    this.ivPrivilageCard = ivPrivilageCard;
    this.ivVideos = ivVideos;
    this.logo = logo;
    this.logo2 = logo2;
    this.magazineIcon = magazineIcon;
    this.magazineRightArrow = magazineRightArrow;
    this.magazineText = magazineText;
    this.navBar = navBar;
    this.progress = progress;
    this.rvLeftDrawer = rvLeftDrawer;
    this.searchView = searchView;
    this.tempView = tempView;
    this.tvEdition = tvEdition;
    this.tvEnglishSwitch = tvEnglishSwitch;
    this.tvMalayalamSwitch = tvMalayalamSwitch;
    this.tvPrivilegeCard = tvPrivilegeCard;
    this.v1 = v1;
    this.v2 = v2;
    this.v4 = v4;
    this.vBorder = vBorder;
  }

  /**
   * ActivityMainBindingImpl implements this by storing the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument form below, which inflates with no root and attachToRoot false,
    // using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main and returns its binding; the type argument makes the
    // result an ActivityMainBinding without a cast here.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the tree comes back
    // unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds an already inflated activity_main tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns the binding for this view and layout id; the cast assumes the
    // tree was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

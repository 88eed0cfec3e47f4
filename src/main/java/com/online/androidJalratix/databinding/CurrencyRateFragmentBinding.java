/*
 * Holds direct references to the views of the currency_rate_fragment layout, whose root is a
 * SwipeRefreshLayout. inflate always inflates without attaching, optionally adds the root to the
 * parent itself, then hands it to bind. bind looks up each child by id and builds the holder. A
 * failed lookup stops the search and raises a NullPointerException naming that id, so a returned
 * binding has every field set.
 */
package com.online.androidJalratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.online.androidJalratix.R;
import com.online.androidJalratix.ui.customview.AppFixedFontTextView;
import com.online.commons.customView.ProgressConstraintLayout;

public final class CurrencyRateFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final ProgressConstraintLayout pclItem;

  @NonNull
  public final RecyclerView rvCurrencylist;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppFixedFontTextView tvCurrencyAgainst;

  private CurrencyRateFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Spinner currencySpinner, @NonNull ProgressConstraintLayout pclItem,
      @NonNull RecyclerView rvCurrencylist, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull AppFixedFontTextView tvCurrencyAgainst) {
    this.rootView = rootView;
    this.currencySpinner = currencySpinner;
    this.pclItem = pclItem;
    this.rvCurrencylist = rvCurrencylist;
    this.swipeLayout = swipeLayout;
    this.tvCurrencyAgainst = tvCurrencyAgainst;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyRateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent, so bind always
    // receives the layout's own root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.currency_rate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyRateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of this block leaves id naming the missing
    // view; if pclItem is absent, the search stops there and the message names pclItem even when
    // later views are also missing.
    missingId: {
      id = R.id.currencySpinner;
      // findChildViewById returns a generic type, so a view that has this id but is not a Spinner
      // fails with ClassCastException rather than the missing-view message.
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.pclItem;
      ProgressConstraintLayout pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.rvCurrencylist;
      RecyclerView rvCurrencylist = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrencylist == null) {
        break missingId;
      }

      // swipeLayout is the root view itself, so it is cast instead of searched for among the
      // children; a root of another type throws ClassCastException.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvCurrencyAgainst;
      AppFixedFontTextView tvCurrencyAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyAgainst == null) {
        break missingId;
      }

      return new CurrencyRateFragmentBinding((SwipeRefreshLayout) rootView, currencySpinner,
          pclItem, rvCurrencylist, swipeLayout, tvCurrencyAgainst);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

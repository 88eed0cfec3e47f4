/*
 * Injects the search screen's dependencies once, from the Hilt component this activity holds. The
 * constructor registers a context-available listener, and that listener calls inject(). inject()
 * casts this object to a SearchActivity and hands it to the component's injector method, so it
 * only works when the concrete subclass is SearchActivity.
 */
package com.online.androidJalratix.ui.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchActivity extends BaseActivity {
  /**
   * Starts false and turns true at the first injection, so any later call to inject() does
   * nothing.
   */
  private boolean injected = false;

  Hilt_SearchActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires once the activity has a context, which is when the component can be
    // reached.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Guard against a second injection if the callback and a subclass or override both call
    // inject().
    if (!injected) {
      injected = true;
      ((SearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSearchActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
    }
  }
}

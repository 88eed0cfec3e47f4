/*
 * Base class for SpecialPromoActivity that runs dependency injection once the activity's context
 * becomes available. It does this by casting itself to a component holder and calling the matching
 * injector interface on its component.
 */
package com.online.androidJalratix.ui.webScreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpecialPromoActivity extends BaseActivity {
  /**
   * Set before the injector call, so later calls to inject() do nothing and fields are assigned
   * only once.
   */
  private boolean injected = false;

  Hilt_SpecialPromoActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so injection happens as soon as a context is attached, ahead
    // of code that reads injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SpecialPromoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSpecialPromoActivity(UnsafeCasts.<SpecialPromoActivity>unsafeCast(this));
    }
  }
}

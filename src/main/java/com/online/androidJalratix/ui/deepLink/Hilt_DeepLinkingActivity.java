/*
 * Abstract base for DeepLinkingActivity that runs its dependency injection once a Context is
 * available. The constructor registers a context listener that calls inject(). inject() casts the
 * activity to its component holder and passes it to DeepLinkingActivity_GeneratedInjector.
 */
package com.online.androidJalratix.ui.deepLink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeepLinkingActivity extends BaseActivity {
  /**
   * Guards inject() so that repeat calls, from the listener or from elsewhere, inject only once.
   */
  private boolean injected = false;

  Hilt_DeepLinkingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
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
      ((DeepLinkingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_DeepLinkingActivity>unsafeCast(this)).generatedComponent()).injectDeepLinkingActivity(UnsafeCasts.<DeepLinkingActivity>unsafeCast(this));
    }
  }
}

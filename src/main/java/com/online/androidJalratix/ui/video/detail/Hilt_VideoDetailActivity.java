/*
 * Base class that VideoDetailActivity extends to get its Dagger members. The constructor registers
 * a listener that calls inject() once a Context becomes available. inject() reaches the component
 * by casting this to GeneratedComponentManagerHolder and then calls injectVideoDetailActivity. The
 * injected flag makes any later call do nothing.
 */
package com.online.androidJalratix.ui.video.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoDetailActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The constructor is package private, so only classes in this package can extend this one.
   */
  Hilt_VideoDetailActivity() {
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
      // The flag is set before injecting, so a second call returns early even if the first is
      // still under way.
      injected = true;
      ((VideoDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_VideoDetailActivity>unsafeCast(this)).generatedComponent()).injectVideoDetailActivity(UnsafeCasts.<VideoDetailActivity>unsafeCast(this));
    }
  }
}

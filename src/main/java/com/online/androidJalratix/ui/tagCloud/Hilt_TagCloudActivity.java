/*
 * Base for TagCloudActivity that performs injection when the activity first receives a Context.
 * The constructor registers a listener whose callback runs inject, which reaches the component
 * through this activity's holder and applies TagCloudActivity_GeneratedInjector to it.
 */
package com.online.androidJalratix.ui.tagCloud;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TagCloudActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_TagCloudActivity() {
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
    // The flag is set before injecting, so any repeat call does nothing and injection happens at
    // most once.
    if (!injected) {
      injected = true;
      ((TagCloudActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectTagCloudActivity(UnsafeCasts.<TagCloudActivity>unsafeCast(this));
    }
  }
}

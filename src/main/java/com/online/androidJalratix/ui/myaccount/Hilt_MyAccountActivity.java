/*
 * Base class for MyAccountActivity that runs Hilt field injection once a Context becomes
 * available. The constructor registers a listener that calls inject. inject looks up this
 * activity's component, casts it to the MyAccountActivity injector and applies it to this
 * instance.
 */
package com.online.androidJalratix.ui.myaccount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyAccountActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MyAccountActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_MyAccountActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns later calls into no-ops, so fields are injected only once per instance.
    if (!injected) {
      injected = true;
      ((MyAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMyAccountActivity(UnsafeCasts.<MyAccountActivity>unsafeCast(this));
    }
  }
}

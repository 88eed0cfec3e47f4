/*
 * Base for SubscriptionIntroActivity that injects its dependencies once the activity first gets a
 * Context. The constructor registers a listener, the listener calls inject, and inject asks the
 * component held by this activity for its injector and applies it to this activity.
 */
package com.online.androidJalratix.ui.subscriptionIntro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubscriptionIntroActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SubscriptionIntroActivity() {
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
    // The flag is set before injecting, so any later call does nothing and fields are set at most
    // once per activity.
    if (!injected) {
      injected = true;
      ((SubscriptionIntroActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSubscriptionIntroActivity(UnsafeCasts.<SubscriptionIntroActivity>unsafeCast(this));
    }
  }
}

package com.online.androidJalratix.ui.main.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewClickActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_WebViewClickActivity() {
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
    // The flag turns repeated calls into no-ops, so WebViewClickActivity's fields are assigned only
    // once.
    if (!injected) {
      injected = true;
      ((WebViewClickActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWebViewClickActivity(UnsafeCasts.<WebViewClickActivity>unsafeCast(this));
    }
  }
}

/*
 * Injects GalleryDetailSpinnerActivity's members once its context is available. The constructor
 * registers a listener, the listener calls inject(), and inject() fetches this object's component
 * and passes the activity to that component's injector method.
 */
package com.online.androidJalratix.ui.gallery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** A generated base class to be extended by the {@link GalleryDetailSpinnerActivity}. */
public abstract class Hilt_GalleryDetailSpinnerActivity extends BaseActivity {
  /**
   * Guards against a second injection, and is set to true before the injector runs.
   */
  private boolean injected = false;

  Hilt_GalleryDetailSpinnerActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_GalleryDetailSpinnerActivity.this.inject();
            }
        }
    );
  }

  @Override
  protected void inject() {
    // Only the first call reaches the component. The casts throw ClassCastException if this object
    // or its component lacks the expected types.
    if (!injected) {
      injected = true;
      ((GalleryDetailSpinnerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGalleryDetailSpinnerActivity((GalleryDetailSpinnerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}

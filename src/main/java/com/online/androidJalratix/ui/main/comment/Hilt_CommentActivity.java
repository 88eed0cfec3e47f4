/*
 * Base of CommentActivity that injects its fields once the activity has a context. The constructor
 * registers a context-available listener that calls inject. inject gets the component from this
 * activity, casts it to CommentActivity_GeneratedInjector and passes this activity to it.
 */
package com.online.androidJalratix.ui.main.comment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.online.androidJalratix.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommentActivity extends BaseActivity {
  /**
   * Set to true before the component call, so any later call to inject returns without injecting
   * again.
   */
  private boolean injected = false;

  Hilt_CommentActivity() {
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
      ((CommentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCommentActivity(UnsafeCasts.<CommentActivity>unsafeCast(this));
    }
  }
}

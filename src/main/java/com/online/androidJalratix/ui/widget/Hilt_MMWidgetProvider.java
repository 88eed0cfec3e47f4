/*
 * Injects MMWidgetProvider's fields on the first broadcast it receives, using the component that
 * BroadcastReceiverComponentManager finds from the incoming context, before the normal
 * AppWidgetProvider dispatch.
 */
package com.online.androidJalratix.ui.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** A generated base class to be extended by the {@link MMWidgetProvider}. */
public abstract class Hilt_MMWidgetProvider extends AppWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((MMWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectMMWidgetProvider(UnsafeCasts.<MMWidgetProvider>unsafeCast(this));
          // Set only after injection completes, so a thread that sees true also sees the fields
          // set, and a failed injection is retried on the next broadcast.
          injected = true;
        }
      }
    }
  }
}

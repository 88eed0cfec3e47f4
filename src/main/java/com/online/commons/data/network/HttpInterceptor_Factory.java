/*
 * A Dagger factory for HttpInterceptor. get() pulls a Context from the stored provider on every
 * call and passes it to newInstance, which builds a new interceptor each time, so no instance is
 * cached here.
 */
package com.online.commons.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpInterceptor_Factory implements Factory<HttpInterceptor> {
  private final Provider<Context> contextProvider;

  public HttpInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static HttpInterceptor_Factory create(Provider<Context> contextProvider) {
    return new HttpInterceptor_Factory(contextProvider);
  }

  public static HttpInterceptor newInstance(Context context) {
    return new HttpInterceptor(context);
  }
}

/*
 * Contract the component implements so that it can fill in a SplashActivity's injected fields.
 */
package com.online.androidJalratix.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}

package com.online.androidJalratix;

/**
 * The activity component is cast to this type to set BaseActivity's injected fields.
 */
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}

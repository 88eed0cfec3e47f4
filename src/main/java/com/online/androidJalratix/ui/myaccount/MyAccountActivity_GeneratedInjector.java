package com.online.androidJalratix.ui.myaccount;

/**
 * Entry point through which a Dagger component injects a MyAccountActivity's fields.
 */
public interface MyAccountActivity_GeneratedInjector {
  void injectMyAccountActivity(MyAccountActivity myAccountActivity);
}

package com.online.androidJalratix.ui.myaccount;

/**
 * Entry point through which a Dagger component injects a MyAccountFragment's fields.
 */
public interface MyAccountFragment_GeneratedInjector {
  void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}

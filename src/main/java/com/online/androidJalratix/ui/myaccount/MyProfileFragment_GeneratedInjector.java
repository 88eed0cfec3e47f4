package com.online.androidJalratix.ui.myaccount;

/**
 * Entry point through which a Dagger component injects a MyProfileFragment's fields.
 */
public interface MyProfileFragment_GeneratedInjector {
  void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}

/*
 * Entry point through which a Dagger component injects a ChangePasswordFragment's fields.
 */
package com.online.androidJalratix.ui.myaccount;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}

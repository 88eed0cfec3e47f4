/*
 * Hilt_HomeFragment.inject() casts the component to this type to inject the fragment.
 */
package com.online.androidJalratix.ui.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}

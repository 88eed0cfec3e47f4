/*
 * Declares one method through which a component injects an ObituaryFragment's members.
 */
package com.online.androidJalratix.ui.main.obituary;

public interface ObituaryFragment_GeneratedInjector {
  void injectObituaryFragment(ObituaryFragment obituaryFragment);
}

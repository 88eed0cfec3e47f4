/*
 * Contract through which a component fills the dependencies of a VideoProgrammesFragment.
 */
package com.online.androidJalratix.ui.video.programmes;

public interface VideoProgrammesFragment_GeneratedInjector {
  void injectVideoProgrammesFragment(VideoProgrammesFragment videoProgrammesFragment);
}

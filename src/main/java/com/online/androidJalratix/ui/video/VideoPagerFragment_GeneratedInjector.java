/*
 * Declares the one callback that fills a VideoPagerFragment's injected members.
 */
package com.online.androidJalratix.ui.video;

public interface VideoPagerFragment_GeneratedInjector {
  void injectVideoPagerFragment(VideoPagerFragment videoPagerFragment);
}

/*
 * Declares the one callback that fills a VideoDetailFragment's injected members.
 */
package com.online.androidJalratix.ui.video.detail;

public interface VideoDetailFragment_GeneratedInjector {
  void injectVideoDetailFragment(VideoDetailFragment videoDetailFragment);
}

/*
 * Contract through which a component fills the dependencies of a VideoNewsFragment.
 */
package com.online.androidJalratix.ui.video.news;

public interface VideoNewsFragment_GeneratedInjector {
  void injectVideoNewsFragment(VideoNewsFragment videoNewsFragment);
}

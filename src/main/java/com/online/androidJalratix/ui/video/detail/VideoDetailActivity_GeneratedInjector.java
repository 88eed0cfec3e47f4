/*
 * Declares the one callback that fills a VideoDetailActivity's injected members.
 */
package com.online.androidJalratix.ui.video.detail;

public interface VideoDetailActivity_GeneratedInjector {
  void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity);
}

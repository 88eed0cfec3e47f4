/*
 * Contract through which a component fills the dependencies of a VideoNewsListActivity.
 */
package com.online.androidJalratix.ui.video.news;

public interface VideoNewsListActivity_GeneratedInjector {
  void injectVideoNewsListActivity(VideoNewsListActivity videoNewsListActivity);
}

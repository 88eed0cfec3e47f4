/*
 * Declares the call that fills a TagCloudListActivity's injected fields from a component.
 */
package com.online.androidJalratix.ui.tagCloud;

public interface TagCloudListActivity_GeneratedInjector {
  void injectTagCloudListActivity(TagCloudListActivity tagCloudListActivity);
}

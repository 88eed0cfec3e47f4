/*
 * Declares one method through which a component injects a TopicsListingFragment's members.
 */
package com.online.androidJalratix.ui.main.topics;

public interface TopicsListingFragment_GeneratedInjector {
  void injectTopicsListingFragment(TopicsListingFragment topicsListingFragment);
}

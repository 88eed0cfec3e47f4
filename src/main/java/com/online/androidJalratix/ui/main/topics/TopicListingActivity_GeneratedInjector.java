/*
 * Declares one method through which a component injects a TopicListingActivity's members.
 */
package com.online.androidJalratix.ui.main.topics;

public interface TopicListingActivity_GeneratedInjector {
  void injectTopicListingActivity(TopicListingActivity topicListingActivity);
}

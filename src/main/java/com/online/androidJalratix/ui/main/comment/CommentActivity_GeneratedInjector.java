package com.online.androidJalratix.ui.main.comment;

/**
 * Hilt_CommentActivity casts its component to this type, so that component must implement it.
 */
public interface CommentActivity_GeneratedInjector {
  /**
   * Injects the dependencies of the given {@link CommentActivity}.
   */
  void injectCommentActivity(CommentActivity commentActivity);
}

/*
 * Declares the one method a component calls to fill EmptyActivity's fields.
 */
package com.online.androidJalratix.ui;

public interface EmptyActivity_GeneratedInjector {
  void injectEmptyActivity(EmptyActivity emptyActivity);
}

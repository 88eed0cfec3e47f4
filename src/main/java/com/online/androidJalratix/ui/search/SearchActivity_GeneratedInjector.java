/*
 * Contract the component implements so that it can fill in a SearchActivity's injected fields.
 */
package com.online.androidJalratix.ui.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}

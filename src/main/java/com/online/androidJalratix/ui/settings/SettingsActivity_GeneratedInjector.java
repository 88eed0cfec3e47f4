/*
 * Contract the component implements so that it can fill in a SettingsActivity's injected fields.
 */
package com.online.androidJalratix.ui.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}

/*
 * Contract the component implements so that it can fill in a CustomizeChannelDialogFragment's
 * injected fields.
 */
package com.online.androidJalratix.ui.settings.customizeChannel;

public interface CustomizeChannelDialogFragment_GeneratedInjector {
  void injectCustomizeChannelDialogFragment(
      CustomizeChannelDialogFragment customizeChannelDialogFragment);
}

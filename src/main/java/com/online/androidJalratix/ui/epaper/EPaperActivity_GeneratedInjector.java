/*
 * Declares the hook a Hilt component implements to inject an EPaperActivity.
 */
package com.online.androidJalratix.ui.epaper;

public interface EPaperActivity_GeneratedInjector {
  void injectEPaperActivity(EPaperActivity ePaperActivity);
}

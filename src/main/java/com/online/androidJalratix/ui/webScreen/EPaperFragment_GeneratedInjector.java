package com.online.androidJalratix.ui.webScreen;

/**
 * Declares the method through which an EPaperFragment receives its injected fields.
 */
public interface EPaperFragment_GeneratedInjector {
  void injectEPaperFragment(EPaperFragment ePaperFragment);
}

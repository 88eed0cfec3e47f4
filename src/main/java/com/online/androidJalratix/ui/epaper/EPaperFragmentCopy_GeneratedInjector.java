/*
 * Declares the hook a Hilt component implements to inject an EPaperFragmentCopy.
 */
package com.online.androidJalratix.ui.epaper;

public interface EPaperFragmentCopy_GeneratedInjector {
  void injectEPaperFragmentCopy(EPaperFragmentCopy ePaperFragmentCopy);
}

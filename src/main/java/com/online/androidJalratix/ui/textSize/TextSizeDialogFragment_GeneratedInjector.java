/*
 * Declares the one callback that fills a TextSizeDialogFragment's injected members.
 */
package com.online.androidJalratix.ui.textSize;

public interface TextSizeDialogFragment_GeneratedInjector {
  void injectTextSizeDialogFragment(TextSizeDialogFragment textSizeDialogFragment);
}

/*
 * Declares the one injection entry point for EditorsPickFragment.
 */
package com.online.androidJalratix.ui.editorspick;

public interface EditorsPickFragment_GeneratedInjector {
  void injectEditorsPickFragment(EditorsPickFragment editorsPickFragment);
}

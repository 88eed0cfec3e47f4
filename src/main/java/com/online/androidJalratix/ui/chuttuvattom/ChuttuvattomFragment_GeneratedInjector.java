/*
 * Declares the one method a component calls to fill ChuttuvattomFragment's fields.
 */
package com.online.androidJalratix.ui.chuttuvattom;

public interface ChuttuvattomFragment_GeneratedInjector {
  void injectChuttuvattomFragment(ChuttuvattomFragment chuttuvattomFragment);
}

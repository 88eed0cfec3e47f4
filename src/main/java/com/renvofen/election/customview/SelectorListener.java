/*
 * Callback with one no-argument method to signal a click.
 */
package com.renvofen.election.customview;

public interface SelectorListener {
  void setOnClick();

}

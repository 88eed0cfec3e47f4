/*
 * Integer ids that data binding uses for the layouts' variables and bindable properties.
 */
package com.online.androidJalratix;

public class BR {
  /**
   * Id 0 stands for every property at once.
   */
  public static final int _all = 0;

  public static final int ad = 1;

  public static final int article = 2;

  public static final int channel = 3;

  public static final int item = 4;

  public static final int section = 5;

  public static final int viewModel = 6;
}

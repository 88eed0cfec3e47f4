/*
 * Declares the one method a component calls to fill DistrictDetailPagerActivity's fields.
 */
package com.online.androidJalratix.ui.chuttuvattom.district;

public interface DistrictDetailPagerActivity_GeneratedInjector {
  void injectDistrictDetailPagerActivity(DistrictDetailPagerActivity districtDetailPagerActivity);
}

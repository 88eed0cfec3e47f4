/*
 * Declares the method through which a WeatherFragment receives its injected dependencies.
 */
package com.online.androidJalratix.ui.weather;

public interface WeatherFragment_GeneratedInjector {
  void injectWeatherFragment(WeatherFragment weatherFragment);
}

package com.online.androidJalratix;

/**
 * The singleton component is cast to this type to inject the application.
 */
public interface JalratixApp_GeneratedInjector {
  void injectJalratixApp(JalratixApp jalratixApp);
}

package com.online.androidJalratix.ui.webScreen;

/**
 * Declares the method through which a SpecialPromoActivity receives its injected dependencies.
 */
public interface SpecialPromoActivity_GeneratedInjector {
  void injectSpecialPromoActivity(SpecialPromoActivity specialPromoActivity);
}

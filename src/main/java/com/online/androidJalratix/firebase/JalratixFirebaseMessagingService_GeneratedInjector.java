/*
 * Declares the single method a component calls to fill a JalratixFirebaseMessagingService's
 * fields.
 */
package com.online.androidJalratix.firebase;

public interface JalratixFirebaseMessagingService_GeneratedInjector {
  void injectJalratixFirebaseMessagingService(
      JalratixFirebaseMessagingService jalratixFirebaseMessagingService);
}

/*
 * Contract through which a component fills the dependencies of a VideoProgrammesListActivity.
 */
package com.online.androidJalratix.ui.video.programmes;

public interface VideoProgrammesListActivity_GeneratedInjector {
  void injectVideoProgrammesListActivity(VideoProgrammesListActivity videoProgrammesListActivity);
}

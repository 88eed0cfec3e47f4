/*
 * Exposes KeyModule.provide as a Factory of String. get and the static provide both return the
 * TopicListingFragmentViewModel class-name key, and create reuses one instance.
 */
package com.online.androidJalratix.ui.main.topics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TopicListingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TopicListingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so the single shared factory is built
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This check throws if the module method returns null; the method returns a fixed literal.
    return Preconditions.checkNotNullFromProvides(TopicListingFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TopicListingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicListingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

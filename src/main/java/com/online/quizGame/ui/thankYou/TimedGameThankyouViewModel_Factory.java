/*
 * Supplies new TimedGameThankyouViewModel objects to Dagger: get() delegates to newInstance(),
 * which calls the no-argument constructor, so the factory holds no providers and no state.
 */
package com.online.quizGame.ui.thankYou;

import dagger.internal.Factory;

public final class TimedGameThankyouViewModel_Factory implements Factory<TimedGameThankyouViewModel> {
  @Override
  public TimedGameThankyouViewModel get() {
    return newInstance();
  }

  public static TimedGameThankyouViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimedGameThankyouViewModel newInstance() {
    return new TimedGameThankyouViewModel();
  }

  /**
   * Lazy holder: class initialization builds the one shared factory the first time create() reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TimedGameThankyouViewModel_Factory INSTANCE = new TimedGameThankyouViewModel_Factory();
  }
}

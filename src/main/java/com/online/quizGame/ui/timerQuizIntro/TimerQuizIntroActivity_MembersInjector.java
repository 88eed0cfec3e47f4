/*
 * Fills three fields of TimerQuizIntroActivity from providers: gameModuleDependencies, fcmToken
 * and ssoUtil. injectMembers calls each provider's get() in that fixed order and hands each value
 * to a matching static setter. The setters assign fields directly and can also be called on their
 * own. The token is a plain String, so the FcmAnnotation qualifier tells it apart from other
 * String bindings.
 */
package com.online.quizGame.ui.timerQuizIntro;

import com.online.commons.login.SSOUtil;
import com.online.quizGame.di.FcmAnnotation;
import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerQuizIntroActivity_MembersInjector implements MembersInjector<TimerQuizIntroActivity> {
  private final Provider<GameModuleDependencies> gameModuleDependenciesProvider;

  /**
   * Each injectMembers call reads a new value from this provider; the factory keeps no cached
   * token of its own.
   */
  private final Provider<String> fcmTokenProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public TimerQuizIntroActivity_MembersInjector(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider,
      Provider<String> fcmTokenProvider, Provider<SSOUtil> ssoUtilProvider) {
    this.gameModuleDependenciesProvider = gameModuleDependenciesProvider;
    this.fcmTokenProvider = fcmTokenProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  public static MembersInjector<TimerQuizIntroActivity> create(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider,
      Provider<String> fcmTokenProvider, Provider<SSOUtil> ssoUtilProvider) {
    return new TimerQuizIntroActivity_MembersInjector(gameModuleDependenciesProvider,
        fcmTokenProvider, ssoUtilProvider);
  }

  @Override
  public void injectMembers(TimerQuizIntroActivity instance) {
    // The three setters do not depend on one another, so this order only matters if a provider's
    // get() has side effects.
    injectGameModuleDependencies(instance, gameModuleDependenciesProvider.get());
    injectFcmToken(instance, fcmTokenProvider.get());
    injectSsoUtil(instance, ssoUtilProvider.get());
  }

  @GameAnnotation
  public static void injectGameModuleDependencies(TimerQuizIntroActivity instance,
      GameModuleDependencies gameModuleDependencies) {
    instance.gameModuleDependencies = gameModuleDependencies;
  }

  /**
   * Direct assignment requires fcmToken to be non-private in TimerQuizIntroActivity; a null from
   * the provider would be stored as is.
   */
  @FcmAnnotation
  public static void injectFcmToken(TimerQuizIntroActivity instance, String fcmToken) {
    instance.fcmToken = fcmToken;
  }

  /**
   * Unlike the other two setters, this one carries no qualifier, so the unqualified SSOUtil
   * binding is used.
   */
  public static void injectSsoUtil(TimerQuizIntroActivity instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }
}

/*
 * Lets a Dagger component inject dependencies into a ParticipationMoreActivity instance.
 */
package com.online.quizGame.ui.participation;

public interface ParticipationMoreActivity_GeneratedInjector {
  void injectParticipationMoreActivity(ParticipationMoreActivity participationMoreActivity);
}

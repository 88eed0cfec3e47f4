/*
 * Carries no data; subscribers react to this event's type alone.
 */
package com.online.AndroidJalratix.game.service.events;

public class LoginErrorBroadCastEvent {
    public LoginErrorBroadCastEvent() {
    }
}

package com.online.AndroidJalratix.game.service.events;

/** Posted on the bus when the server turns down a registration or verification code with a message. */
public class GameRegisterError {
}

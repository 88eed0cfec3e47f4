/*
 * Empty event type with no fields, so its class alone carries the signal.
 */
package com.online.AndroidJalratix.messages;

public class CachedContentAvailableEvent {

}

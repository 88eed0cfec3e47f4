/*
 * Declares an event class with no fields or behaviour.
 */
package com.online.androidJalratix.events

class ChannelCustomizationEvent {
}

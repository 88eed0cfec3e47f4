/*
 * Empty marker supertype extended by AccessListener, AdsListener and PopupListener.
 */
package com.jalratix.evolok.listeners

interface BaseListener

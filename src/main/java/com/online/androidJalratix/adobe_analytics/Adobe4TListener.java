/*
 * Declares one no-argument callback, trackAdobe, for implementers to supply.
 */
package com.online.AndroidJalratix.adobe_analytics;

public interface Adobe4TListener {
    public void trackAdobe();
}

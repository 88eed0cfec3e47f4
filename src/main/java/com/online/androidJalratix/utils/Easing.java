/*
 * Declares three curve variants with one shared signature: elapsed time, start value, total change
 * and duration.
 */
package com.online.androidJalratix.utils;

public interface Easing {
    double easeIn(double currentTime, double start, double difference, double duration);
    double easeInOut(double currentTime, double start, double difference, double duration);
    double easeOut(double currentTime, double start, double difference, double duration);
}

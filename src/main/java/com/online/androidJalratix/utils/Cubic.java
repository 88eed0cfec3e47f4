/*
 * Cubic easing curves: each method divides currentTime by duration, cubes the scaled time, and
 * maps the result onto start plus a share of difference, so currentTime equal to duration gives
 * start plus difference.
 */
package com.online.androidJalratix.utils;

public class Cubic implements Easing {
    @Override
    public double easeIn(double currentTime, double start, double difference, double duration) {
        currentTime /= duration;
        // For example, time 1 of duration 2, start 0 and difference 10 give 0.5 cubed times 10,
        // which is 1.25.
        return difference * currentTime * currentTime * currentTime + start;
    }

    @Override
    public double easeInOut(double currentTime, double start, double difference, double duration) {
        currentTime /= duration / 2;
        // Below the midpoint the first half rises as a cube; at time 1 of 2 with difference 10 the
        // code takes the other branch, with -1 cubed plus 2 giving 1, and returns 5.
        if (currentTime < 1) {
            return difference / 2 * currentTime * currentTime * currentTime + start;
        }
        currentTime -= 2;
        return difference / 2 * (currentTime * currentTime * currentTime + 2) + start;
    }

    @Override
    public double easeOut(double currentTime, double start, double difference, double duration) {
        currentTime = currentTime / duration - 1;
        // Time 1 of 2, start 0 and difference 10 shift time to -0.5, so the result is (1 - 0.125)
        // times 10, which is 8.75.
        return difference * (currentTime * currentTime * currentTime + 1) + start;
    }
}

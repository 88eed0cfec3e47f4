/*
 * Carries a point total to event subscribers. The total is fixed at construction and read through
 * getTotalPoints.
 */
package com.online.AndroidJalratix.game.service.events;

public class UpdateDashboardEvent {

    private int totalPoints;

    public UpdateDashboardEvent(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getTotalPoints() {
        return totalPoints;
    }
}

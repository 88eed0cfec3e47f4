package com.online.commons.data

import com.online.commons.data.model.advts.Dashboard

/**
 * This is a process-wide holder: it returns null until setDashboard runs, and each later call
 * replaces the value.
 */
object DashboardDataContainer {
    private var dashBoard: Dashboard? = null

    fun setDashboard(data: Dashboard) {
        dashBoard = data
    }

    fun getDashboard(): Dashboard? {
        return dashBoard
    }
}

/*
 * A process-wide singleton that holds the last Dashboard stored, and it is null until setDashboard
 * runs.
 */
package com.online.commons.data

import com.online.commons.data.model.advts.Dashboard

object DashboardDataContainer {
    /**
     * These renames are needed because the explicit getDashboard and setDashboard would otherwise
     * clash with the property's generated JVM accessors.
     */
    @get:JvmName("dashboardValue") @set:JvmName("dashboardValue")
    var dashboard: Dashboard? = null

    fun setDashboard(data: Dashboard) {
        dashboard = data
    }

    fun getDashboard(): Dashboard? {
        return dashboard
    }
}

package com.online.quizGame.data.model.dashboard

/**
 * Not a data class, so equality is by identity; isSelected starts false.
 */
class ModelDashboardTitle (
        var name: String,
        var isSelected: Boolean = false)

/*
 * Mutable holder pairing a title name with a selection flag; @JvmOverloads gives Java callers a
 * name-only constructor that leaves isSelected false.
 */
package com.online.quizGame.data.model.dashboard

class ModelDashboardTitle @JvmOverloads constructor(
        var name: String,
        var isSelected: Boolean = false)

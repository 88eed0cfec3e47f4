/*
 * Pairs a school id with its name, and both may be null.
 */
package com.online.quizGame.data.model.school

data class SchoolNames(
    val id: String?,
    val name: String?
)

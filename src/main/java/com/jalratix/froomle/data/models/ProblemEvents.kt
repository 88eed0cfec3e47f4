/*
 * Groups the events that failed a list_name check by event type, as Gson reads them from a JSON
 * object whose keys are the full validation messages.
 */
package com.jalratix.froomle.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each key to its whole message text exactly, so if the reported wording changes at
 * all, that list stays null.
 */
data class ProblemEvents(
    @SerializedName("The `click_on_recommendation` mandatory field `list_name` is not of in accepted values `['continue_reading', 'recommended_for_you', 'recent_from_tag', 'similar_articles', 'most_frequently_read', 'recent_from_category']`, value given The list name")
    val clickOnRecommendationListNameErrors: List<ClickOnRecommendationListNameErrorItem>? = null,
    @SerializedName("The `impression` mandatory field `list_name` is not of in accepted values `['continue_reading', 'recommended_for_you', 'recent_from_tag', 'similar_articles', 'most_frequently_read', 'recent_from_category']`, value given The list name")
    val impressionListNameErrors: List<ImpressionListNameErrorItem>? = null
)

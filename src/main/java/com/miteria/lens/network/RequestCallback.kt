package com.miteria.lens.network

/**
 * Told after each request with running totals: successes only, or successes and failures. A 400
 * answer that names an event also reports its error field and message.
 */
interface RequestCallback {
    fun onSuccess(successCount: Int)
    fun onFailure(successCount: Int, failureCount: Int)
    fun onEventFail(errorField: String, errorMessage: String)
}

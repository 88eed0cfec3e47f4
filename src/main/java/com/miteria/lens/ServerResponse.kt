package com.miteria.lens

/**
 * The collector's answer to one request: the HTTP status and, for a 400, the event and field it
 * refused.
 */
class ServerResponse {
    var code: Int = 0
    var eventId: String = ""
    var errorField: String = ""
    var errorMessage: String = ""
}

/*
 * Two constants, HTTP and HTTPS, naming a request's scheme.
 */
package com.miteria.lens.network

enum class RequestSecurity {
    HTTP,
    HTTPS
}

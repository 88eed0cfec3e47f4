/*
 * Names the two HTTP request methods the network code offers: GET and POST.
 */
package com.miteria.lens.network

enum class HttpMethod {
    GET,
    POST
}

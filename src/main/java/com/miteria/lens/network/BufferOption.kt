package com.miteria.lens.network

/**
 * code is the number of events one POST request carries at most.
 */
enum class BufferOption(val code: Int) {
    Single(1),
    DefaultGroup(10)
}

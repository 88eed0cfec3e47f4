package com.miteria.lens.tracker

/**
 * How much LensLogger writes: 0 logs nothing, 1 errors, 2 adds debug and 3 adds verbose.
 */
enum class LogLevel(val level: Int) {
    OFF(0),
    ERROR(1),
    DEBUG(2),
    VERBOSE(3)
}

package com.miteria.lens.constansts

import com.miteria.lens.network.BufferOption
import java.util.concurrent.TimeUnit

/**
 * Emitter defaults, in the form of TrackerDefaults: each field is a mutable var on a process-wide
 * singleton.
 */
object EmitterDefaults {
    var emitterTick: Int = 5
    // Rows read from the store per flush; the emitter sends them in groups of bufferOption.code.
    var sendLimit: Int = 250
    var emptyLimit: Int = 5
    var byteLimitGet: Long = 40000
    var byteLimitPost: Long = 40000
    var bufferOption: BufferOption = BufferOption.DefaultGroup
    var timeUnit: TimeUnit = TimeUnit.SECONDS
}

package com.miteria.lens

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The shared pool for tracking and the periodic flush. The flush waits the emitter tick once, then
 * repeats every flushInterval of the tracker config.
 */
object Scheduler {
    var executor: ScheduledExecutorService? = null
    var poolSize: Int = 2

    fun setThreadCount(count: Int) {
        poolSize = count
    }

    fun schedule(task: () -> Unit) {
        val config = Lens.lensConfig()
        val executor = synchronized(Scheduler::class.java) {
            executor ?: Executors.newScheduledThreadPool(poolSize).also { executor = it }
        }
        val tracker = config.trackerConfig()
        executor.scheduleWithFixedDelay(
            { task() },
            tracker.timeUnit.convert(config.EmitterConfig().emitterTick.toLong(), config.EmitterConfig().timeUnit),
            tracker.flushInterval.toLong(),
            tracker.timeUnit
        )
    }
}

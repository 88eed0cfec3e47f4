package com.miteria.lens

/**
 * Told once a payload and its context pairs have been handed to the emitter.
 */
fun interface PayloadListener {
    fun onPayloadStored(payload: Payload, payload1: Map<*, *>)
}

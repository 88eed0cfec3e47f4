/*
 * Standalone coroutine demo. One child of a GlobalScope job throws, which cancels its sibling, and
 * the handler reports the exception only after the sibling's non-cancellable cleanup finishes.
 */
package com.online.androidJalratix

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

fun main() = runBlocking {

    val handler = CoroutineExceptionHandler { context, exception ->
        println("CoroutineExceptionHandler got $exception")
    }

    val job = GlobalScope.launch(handler) {

        launch {
            try {
                delay(Long.MAX_VALUE)
            }
            finally {
                // NonCancellable lets delay run inside the cancelled coroutine. Without it, delay
                // would throw at once.
                withContext(NonCancellable) {
                    println("Children are cancelled, but exception is not handled until all children terminate")
                    delay(100)
                    println("The first child finished its non cancellable block")
                }
            }
        }

        launch {
            delay(10)
            println("Second child throws an exception")
            throw ArithmeticException()

        }

    }
    job.join()

}

/*
 * Helpers for Robolectric tests: offMainThread runs a block on its own worker thread and hands
 * back its result, and awaitUntil polls a condition while draining the main looper.
 */
package com.oblatro.lines

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Room refuses queries on the main thread, which is the test thread under Robolectric. */
fun <T> offMainThread(block: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
        // get() blocks until the block ends and rethrows any failure wrapped in an
        // ExecutionException.
        return executor.submit(block).get()
    } finally {
        executor.shutdown()
    }
}

/** Runs the main looper, where task listeners post, until the condition holds (at most 5 s). */
fun awaitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Condition not met within 5 s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

package com.oblatro.lines

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** Room refuses queries on the main thread, which is the test thread under Robolectric. */
fun <T> offMainThread(block: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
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

/**
 * Runs [block] and counts how often the throttleLast timers (RxJava's sample) that it started run
 * in the [ms] after it: each one ticks on a computation thread until it is disposed.
 */
fun throttleTicksAfter(ms: Long = 300, block: () -> Unit): Int {
    val ticks = AtomicInteger()
    val counting = AtomicBoolean()
    RxJavaPlugins.setScheduleHandler { run ->
        if (!run.javaClass.name.contains("SampleTimed")) run else Runnable { if (counting.get()) ticks.incrementAndGet(); run.run() }
    }
    try {
        block()
    } finally {
        RxJavaPlugins.setScheduleHandler(null)
    }
    counting.set(true)
    Thread.sleep(ms)
    return ticks.get()
}

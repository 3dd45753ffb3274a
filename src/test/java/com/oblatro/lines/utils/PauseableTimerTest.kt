/*
 * Tests PauseableTimer against the real clock, with Thread.sleep as the only source of elapsed
 * time. current() first runs the main looper's pending work and then takes the latest Progress, so
 * each reading includes the time slept so far.
 */
package com.oblatro.lines.utils

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timed games of the challenge and the onboarding pause and resume this timer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PauseableTimerTest {

    private fun PauseableTimer.current(): PauseableTimer.Progress {
        shadowOf(Looper.getMainLooper()).idle()
        return progressObservable.blockingFirst()
    }

    @Test
    fun pausedTimeIsNotCounted() {
        val timer = PauseableTimer(10_000L)
        timer.start()
        Thread.sleep(60)
        timer.current()
        timer.stop()
        val elapsedAtPause = timer.current().elapsedTime

        Thread.sleep(400)
        timer.resume()
        Thread.sleep(40)
        val elapsedAfterResume = timer.current().elapsedTime
        timer.stop()

        // The 400 ms pause must not be counted; after 40 ms of running since resume, the 300 ms
        // margin is still well under the length of the pause.
        assertTrue(elapsedAfterResume >= elapsedAtPause)
        assertTrue("paused time counted: $elapsedAfterResume", elapsedAfterResume < elapsedAtPause + 300)
    }

    @Test
    fun finishedTimerReportsZeroRemainingAndDoesNotResume() {
        val timer = PauseableTimer(50L)
        timer.start()
        Thread.sleep(120)
        // A 50 ms timer read after 120 ms must be finished with zero progress left.
        val finished = timer.current()
        assertTrue(finished.finished)
        assertEquals(0f, finished.remainingProgress, 0f)

        timer.resume()
        Thread.sleep(40)
        // Resuming a finished timer leaves its elapsed time stuck at the full 50 ms.
        assertEquals(50L, timer.current().elapsedTime)
    }
}

package com.oblatro.lines.testconsole

import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The test console, shown by its host over Home: coins and the challenge day. */
@RunWith(RobolectricTestRunner::class)
class TestConsoleJobTest {

    @Test
    fun addsCoinsAndSkipsAChallengeDay() {
        val app = AppDriver.start()
        app.activity.supportFragmentManager.commit { replace(R.id.container, TestConsoleFragment.newInstance()); addToBackStack(null) }
        app.await<TestConsoleFragment>()
        fun number(prefix: String) = app.texts().firstOrNull { it.startsWith(prefix) }?.removePrefix(prefix)?.toInt()
        app.waitFor("balance and challenge day") { number("Coins: ") != null && number("Challenge. Day ") != null }
        val coins = number("Coins: ")!!
        val day = number("Challenge. Day ")!!

        app.tapText("Add coins")
        app.waitFor("100 coins added") { number("Coins: ") == coins + 100 }
        app.tapText("Skip challenge day puzzles")
        app.waitFor("next challenge day") { number("Challenge. Day ") == day + 1 }
    }
}

/*
 * Drives the app under Robolectric. Every wait advances the main looper's clock in 100 ms steps
 * with a little real sleep, checking a condition between steps. Views are found by walking the
 * shown windows, top dialog first and activity last; fragments are found by walking every fragment
 * manager depth-first. Taps go through performClick on the nearest clickable view, and touchText
 * through real touch events. start builds MainActivity and returns once the splash is gone.
 */
package com.oblatro.lines

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Uses the app as a user would under Robolectric: starts MainActivity, lets the splash pass, and
 * taps views found by their text or id, in every fragment and dialog that is shown.
 */
class AppDriver(val activity: MainActivity) {

    /** Lets the main looper run for [ms] of clock time, with a little real time for io threads. */
    fun idle(ms: Long = 300) {
        // One step per whole 100 ms, with a minimum of one. For example, 300 gives three steps and
        // 45 ms of real sleep, while 50 rounds down to zero and is raised to one step of 100 ms.
        repeat((ms / 100).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(15)
        }
    }

    /**
     * Waits until [condition] holds: at most [timeoutMs] of clock time, and no less of real time,
     * since the services' own threads (remote config, ads) run on real time.
     */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        var waited = 0L
        val realDeadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // Fails only when both budgets are spent. With 15000, the clock budget runs out after
            // 150 rounds, a little over 2 s of real time; polling then continues until 15 s of
            // real time have passed.
            check(waited < timeoutMs || System.currentTimeMillis() < realDeadline) { "Not seen within ${timeoutMs / 1000} s: $what; shown: ${shown()}" }
            idle(100)
            waited += 100
        }
    }

    /** Every fragment that is added, nested ones and dialogs included. */
    fun fragments(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { f -> listOf(f) + if (f.isAdded) fragments(f.childFragmentManager) else emptyList() }

    /**
     * Returns the last resumed match, so a later dialog or nested fragment of the same type wins
     * over an earlier one. Returns null when none is resumed.
     */
    inline fun <reified T : Fragment> fragment(): T? = fragments().filterIsInstance<T>().lastOrNull { it.isResumed }

    inline fun <reified T : Fragment> await(timeoutMs: Long = 15000): T {
        waitFor(T::class.java.simpleName, timeoutMs) { fragment<T>() != null }
        idle(300)
        // Throws if the extra idle ended the fragment's resumed state.
        return fragment<T>()!!
    }

    /** The roots of the windows the user sees: dialogs on top of the activity. */
    fun roots(): List<View> = fragments().filterIsInstance<DialogFragment>()
        .filter { it.isResumed && it.dialog?.isShowing == true }
        .mapNotNull { it.dialog?.window?.decorView }
        .reversed() + activity.window.decorView

    /**
     * With no root given, the windows from roots are searched in order, so a first match comes
     * from the topmost dialog before the activity.
     */
    fun views(root: View? = null): List<View> = (root?.let { listOf(it) } ?: roots()).flatMap { walk(it) }

    private fun walk(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> listOf(view)
    }

    fun texts(): List<String> = views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    fun shown(): String = fragments().filter { it.isResumed }.joinToString { it.javaClass.simpleName } + " / " + texts()

    fun findText(text: String): TextView? =
        views().filterIsInstance<TextView>().firstOrNull { it.text.toString().equals(text, ignoreCase = true) }

    /**
     * Taps the shown view with this text (or the clickable view around it), scrolling lists to it;
     * where a title shows the same word as a button, the one that takes taps.
     */
    fun tapText(text: String, timeoutMs: Long = 15000) {
        waitFor("text \"$text\"", timeoutMs) { findText(text) != null || scrollTo(text) }
        val matches = views().filterIsInstance<TextView>().filter { it.text.toString().equals(text, ignoreCase = true) }
        // Prefers a match inside something clickable, so a title repeating a button's word is
        // skipped. With no such match, the first match is tapped and tap climbs from it.
        tap(matches.firstOrNull { view -> generateSequence<View>(view) { it.parent as? View }.any { it.isClickable } } ?: matches.first())
    }

    /** Scrolls the shown lists item by item until a view with this text shows. */
    fun scrollTo(text: String): Boolean {
        for (list in views().filterIsInstance<RecyclerView>()) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                idle(100)
                if (findText(text) != null) return true
            }
        }
        for (scroll in views().filter { it is ScrollView || it is NestedScrollView }) {
            // Scrolls to a y equal to the first child's height, which the scroll view clamps to
            // its bottom.
            scroll.scrollTo(0, (scroll as ViewGroup).getChildAt(0).height)
            idle(100)
            if (findText(text) != null) return true
        }
        return false
    }

    /** Taps the shown view with this id. */
    fun tapId(id: Int, timeoutMs: Long = 15000) {
        waitFor("view ${activity.resources.getResourceEntryName(id)}", timeoutMs) { views().any { it.id == id } }
        tap(views().first { it.id == id })
    }

    fun tap(view: View) {
        var target: View = view
        // With no clickable ancestor, the climb stops at the root, and the root's performClick
        // then fails the check.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        check(target.performClick()) { "Nothing answers a tap on $view" }
        idle()
    }

    /**
     * Puts a finger down and lifts it at the middle of the shown view with this text, through the
     * window, so the view under the finger takes it as a touch would, not the clickable parent.
     */
    fun touchText(text: String) {
        waitFor("text \"$text\"") { findText(text) != null || scrollTo(text) }
        val view = findText(text)!!
        // Window coordinates suit dispatch from the root view. For a view at (40, 100) sized 200
        // by 50, both events land at (140, 125).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val downTime = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    companion object {
        /** Starts the app and waits until the splash has passed. */
        fun start(): AppDriver {
            val driver = AppDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            driver.waitFor("end of splash") {
                // An empty container or the splash keeps the wait going; any other fragment ends
                // it.
                driver.activity.supportFragmentManager.findFragmentById(R.id.container).let { it != null && it !is SplashFragment }
            }
            driver.idle()
            return driver
        }
    }
}

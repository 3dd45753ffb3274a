/*
 * Records the resume and pause events of activities and fragments, each kind in its own list, and
 * decides from the latest entries whether the daily reward may start. Both lists must be
 * non-empty. The entry before the last activity event must be missing or a MainActivity pause. The
 * last fragment event must be a pause of HomeFragment or SplashFragment. A separate counter is
 * changed only by increment and reset, and the start check does not read it.
 */
package com.oblatro.lines

import android.app.Activity

import androidx.fragment.app.Fragment

import com.oblatro.lines.home.HomeFragment

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Checks if daily reward is allowed to start
 */
@Singleton
class DailyRewardStartHelper @Inject constructor() {
    
    private val activityLifecycleEventList = mutableListOf<LifecycleEvent>()
    
    private val fragmentLifecycleEventList = mutableListOf<LifecycleEvent>()
    
    /**
     * Changed only through increment and reset, and never read by isDailyRewardAllowedToStart.
     */
    var count = 0
        private set
    
    fun isDailyRewardAllowedToStart(): Boolean {
        val isAllowedAtActivityLifecycleEvent = if (activityLifecycleEventList.isEmpty()) {
            false
        } else {
            // With a single activity event, the index is -1 and getOrNull gives null, which allows
            // the start. With [MainActivity PAUSED, MainActivity RESUMED] the entry before the
            // last is a MainActivity pause, which also allows it. With another activity's pause in
            // that place, the start is refused.
            val beforeLast = activityLifecycleEventList.getOrNull(activityLifecycleEventList.lastIndex - 1)
            beforeLast == null || (beforeLast.componentName == MainActivity::class.java.name
                    && beforeLast.type == LifecycleEvent.Type.PAUSED)
        }
        
        val isAllowedAtFragmentLifecycleEvent = if (fragmentLifecycleEventList.isEmpty()) {
            false
        } else {
            // Home asks while it resumes, before its own resume is recorded: the last event is the
            // pause of the screen it comes back from.
            val last = fragmentLifecycleEventList.last()
            (last.componentName == HomeFragment::class.java.name
                    || last.componentName == SplashFragment::class.java.name)
                    && last.type == LifecycleEvent.Type.PAUSED
        }
        
        return isAllowedAtActivityLifecycleEvent && isAllowedAtFragmentLifecycleEvent
    }
    
    fun onActivityResumed(activity: Activity) {
        activityLifecycleEventList.add(
            LifecycleEvent(LifecycleEvent.Type.RESUMED, getComponentName(activity))
        )
    }
    
    fun onActivityPaused(activity: Activity) {
        activityLifecycleEventList.add(
            LifecycleEvent(LifecycleEvent.Type.PAUSED, getComponentName(activity))
        )
    }
    
    fun onFragmentResumed(fragment: Fragment) {
        fragmentLifecycleEventList.add(
            LifecycleEvent(LifecycleEvent.Type.RESUMED, getComponentName(fragment))
        )
    }
    
    fun onFragmentPaused(fragment: Fragment) {
        fragmentLifecycleEventList.add(
            LifecycleEvent(LifecycleEvent.Type.PAUSED, getComponentName(fragment))
        )
    }
    
    fun increment() {
        count++
    }
    
    fun reset() {
        count = 0
    }
    
    /**
     * Uses the runtime class's fully qualified Java name, matching the ::class.java.name values
     * the check compares against.
     */
    private fun getComponentName(activity: Any) = activity::class.java.name
    
    private class LifecycleEvent(
        val type: Type,
        val componentName: String
    ) {
        
        enum class Type {
            RESUMED,
            PAUSED
        }
    }
}

/*
 * Passes user progress straight from UserProgressProvider to the profile screen. Each settings tap
 * is logged to analytics first and then emitted to the fragment.
 */
package com.oblatro.lines.profile

import androidx.lifecycle.ViewModel

import com.oblatro.lines.analytics.Analytics

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

internal class ProfileFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val userProgressProvider: UserProgressProvider
) : ViewModel() {

    private val onOpenSettingsSubject = PublishSubject.create<Unit>().toSerialized()

    val onOpenSettingsObservable: Observable<Unit> = onOpenSettingsSubject

    val userProgressObservable: Observable<UserProgress>
        get() = userProgressProvider.userProgressObservable

    fun openSettings() {
        analytics.log("tap_settings")
        onOpenSettingsSubject.onNext(Unit)
    }
}

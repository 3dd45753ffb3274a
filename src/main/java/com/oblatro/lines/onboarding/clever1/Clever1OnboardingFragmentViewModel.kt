/*
 * Backs the first onboarding flow. It records once that onboarding was shown, tracks the current
 * slide number starting at 1, and signals completion when asked to advance past slide 5. init
 * writes a configuration entry on an IO thread, and its flag makes repeat calls do nothing.
 * onCleared disposes that write's subscription. openNextSlide reads the slide subject's current
 * value and either emits the next number or fires the completion event.
 */
package com.oblatro.lines.onboarding.clever1

import androidx.lifecycle.ViewModel

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

internal class Clever1OnboardingFragmentViewModel @Inject constructor(
    private val localDatabase: LocalDatabase
) : ViewModel() {

    private var initCalled = false
    private val onOnboardingCompleteSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val currentSlideNumberSubject: Subject<Int> = BehaviorSubject.createDefault(SlideNumbers.FIRST).toSerialized()
    private var markOnboardingShownDisposable: Disposable? = null

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true
        markOnboardingShownDisposable = Completable.fromRunnable {
            localDatabase.configurationDao().insertConfigurationEntry(
                ConfigurationEntryEntity("onboarding_shown", "true")
            )
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    override fun onCleared() {
        markOnboardingShownDisposable?.dispose()
    }

    val onOnboardingCompleteObservable: Observable<Unit> get() {
        return onOnboardingCompleteSubject
    }

    val currentSlideNumberObservable: Observable<Int> get() {
        return currentSlideNumberSubject
    }

    fun openNextSlide() {
        // The subject is a BehaviorSubject seeded with FIRST, so this returns its latest value at
        // once without waiting.
        val slideNumber = currentSlideNumberSubject.blockingFirst()
        val nextSlideNumber = slideNumber + 1
        // From slide 5 the next number is 6, which exceeds LAST. Completion is emitted and the
        // slide number stays at 5.
        if (nextSlideNumber > SlideNumbers.LAST) {
            onOnboardingCompleteSubject.onNext(Unit)
        } else {
            currentSlideNumberSubject.onNext(nextSlideNumber)
        }
    }

    private object SlideNumbers {
        const val FIRST = 1
        const val LAST = 5
    }

}

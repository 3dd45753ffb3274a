/*
 * Drives a three-slide onboarding sequence. Slide IDs are pushed through a replaying subject,
 * starting at the first slide. Each openNextSlide call advances a shared index, and moving past
 * the last slide fires a completion event instead. init writes, once and on the IO scheduler, a
 * configuration entry saying onboarding was shown, and onCleared disposes that write.
 */
package com.oblatro.lines.onboarding

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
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

class StaticOnboardingFragmentViewModel @Inject constructor(
    private val localDatabase: LocalDatabase,
    private val analytics: Analytics
) : ViewModel() {
    private val slides: List<Int> = listOf(
        StaticOnboardingSlides.ID_BOOST_IQ,
        StaticOnboardingSlides.ID_CHALLENGE,
        StaticOnboardingSlides.ID_LEVELS
    )
    /**
     * BehaviorSubject replays the latest ID, so a view subscribing late still receives the current
     * slide; serializing keeps onNext calls from different threads from overlapping.
     */
    private val slideIdSubject: Subject<Int> =
        BehaviorSubject.createDefault(slides[0]).toSerialized() // ID of the slide to show
    /**
     * A PublishSubject does not replay, so a completion emitted before anyone subscribes is lost.
     */
    private val onOnboardingCompleteSubject =
        PublishSubject.create<Unit>().toSerialized() // emits once the last slide is passed
    private var initCalled = false
    private var markOnboardingShownDisposable: Disposable? = null
    private var currentSlideIndex = 0 // index of the current slide to be displayed in the
    // list of slides

    @Synchronized
    fun init() {
        // Repeated init calls return here, so the database entry is inserted at most once per
        // instance.
        if (initCalled) {
            return
        }
        initCalled = true
        markOnboardingShownDisposable =
                Completable.fromRunnable { localDatabase.configurationDao().insertConfigurationEntry(
                    ConfigurationEntryEntity("onboarding_shown", "true")
                ) }.subscribeOn(Schedulers.io()).subscribe()
    }

    override fun onCleared() {
        markOnboardingShownDisposable?.dispose()
    }

    val slideIdObservable: Observable<Int> get() = slideIdSubject

    val onOnboardingCompleteObservable: Observable<Unit> get() = onOnboardingCompleteSubject

    @Synchronized
    fun openNextSlide() {
        // The index is incremented before the check: with three slides, going from 2 to 3 emits
        // completion, and every later call emits it again.
        currentSlideIndex++
        if (currentSlideIndex < slides.size) {
            slideIdSubject.onNext(slides[currentSlideIndex])
        } else {
            onOnboardingCompleteSubject.onNext(Unit)
        }
    }

    fun logSlideShown(slideId: Int) {
    }
}

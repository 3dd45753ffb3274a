/*
 * Builds the brain test library list from the remote config, the stored answers, reports and last
 * start times, and the unlock-all flag, then publishes each rebuilt list. Call init() to start the
 * single combined subscription; until then, and until every source has emitted, itemListObservable
 * gives only the empty starting list. Call dispose() to end it. Whenever any source changes, the
 * list is rebuilt in the config's id order, skipping ids that have no description. The first
 * remaining test becomes the banner and the rest become cards.
 */
package com.oblatro.lines.braintest.library

import com.oblatro.lines.braintest.base.BrainTestAnswer
import com.oblatro.lines.braintest.base.BrainTestDescriptionProvider
import com.oblatro.lines.braintest.base.BrainTestLastStartTime
import com.oblatro.lines.braintest.base.BrainTestRemoteConfig
import com.oblatro.lines.braintest.base.BrainTestRemoteConfigProvider
import com.oblatro.lines.braintest.base.BrainTestReportContainer
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * A class, that is used to provide a list of items, that is bound to the BrainTest library list
 */
class BrainTestLibraryItemListProvider @Inject constructor(
    private val brainTestRemoteConfigProvider: BrainTestRemoteConfigProvider,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val brainTestDescriptionProvider: BrainTestDescriptionProvider,
    private val brainTestDao: BrainTestDao
) {

    /**
     * combineLatest emits only after all five sources have emitted at least once, then again on
     * each later emission from any of them. distinctUntilChanged drops a value equal to that
     * source's previous one, so an unchanged list does not trigger a rebuild.
     * subscribeOn(Schedulers.io()) makes the subscription to the sources happen on the io
     * scheduler.
     */
    fun init() {
        compositeDisposable.add(
            Observable.combineLatest(
                brainTestRemoteConfigProvider.brainTestRemoteConfigObservable,
                brainTestDao.getAllTestAnswerListObservable().distinctUntilChanged(),
                brainTestDao.getAllTestReportListObservable().distinctUntilChanged(),
                brainTestDao.getAllTestLastStartTimeObservable().distinctUntilChanged(),
                featureAccessCoordinator.getUnlockAllEnabledObservable().distinctUntilChanged()
            ) { brainTestRemoteConfig: BrainTestRemoteConfig,
                allTestAnswerList: List<BrainTestAnswer>,
                allTestReportList: List<BrainTestReportContainer>,
                allTestLastStartTime: List<BrainTestLastStartTime>,
                unlockAllEnabled: Boolean ->

                // calculate answer count for each test
                val answerCountMap = allTestAnswerList.asSequence()
                    .groupingBy { it.testId }
                    .eachCount()

                // prepare a set of tests that have a report
                val reportTestIdSet = allTestReportList.asSequence()
                    .map { it.testId }
                    .toSet()

                // Filtering happens before indexing, so index 0 is the first id that has a
                // description: ids [x, a, b] with x unknown give a banner for a and a card for b.
                // Answers for a, a, b give counts a=2 and b=1, and a test with no answers gets 0.
                // hasFreeResult is false for every test when unlock-all is on, and otherwise false
                // only for ids in paidBrainTestIdSet. A test that was never started gets
                // DateTime(0), the epoch start.
                brainTestRemoteConfig.allBrainTestIdList
                    .asSequence()
                    .filter { brainTestId -> brainTestDescriptionProvider.contains(brainTestId) }
                    .map { brainTestId -> brainTestDescriptionProvider[brainTestId] }
                    .mapIndexed { index, brainTestDescription ->
                        // the first item is always a banner
                        val isBanner = index == 0

                        BrainTestLibraryItem(
                            brainTestId = brainTestDescription.id,
                            type = if (isBanner) {
                                BrainTestLibraryItem.Type.BANNER
                            } else {
                                BrainTestLibraryItem.Type.CARD
                            },
                            nameResId = brainTestDescription.nameResId,
                            previewLargeResId = brainTestDescription.previewLargeResId,
                            previewSmallResId = brainTestDescription.previewSmallResId,
                            minDurationMinutes = brainTestDescription.minDurationMinutes,
                            maxDurationMinutes = brainTestDescription.maxDurationMinutes,
                            questionCount = brainTestDescription.questionCount,
                            answerCount = answerCountMap[brainTestDescription.id] ?: 0,
                            hasFreeResult = !unlockAllEnabled &&
                                    !brainTestRemoteConfig.paidBrainTestIdSet.contains(
                                        brainTestDescription.id
                                    ),
                            hasReport = reportTestIdSet.contains(brainTestDescription.id),
                            lastStartTime = allTestLastStartTime
                                .find { it.testId == brainTestDescription.id }
                                ?.dateTime
                                ?: DateTime(0)
                        )
                    }
                    .onEachIndexed { index, brainTestLibraryItem ->
                        // the first item is always a banner
                        val isBanner = index == 0

                        // Sets the type again by the same index rule, so it matches the type given
                        // to the constructor.
                        brainTestLibraryItem.type = if (isBanner) {
                            BrainTestLibraryItem.Type.BANNER
                        } else {
                            BrainTestLibraryItem.Type.CARD
                        }
                    }
                    .toList()
            }
                .subscribeOn(Schedulers.io())
                // Publish recalculated item list
                .subscribe(brainTestLibraryItemListSubject::onNext)
        )
    }

    /**
     * RxJava's CompositeDisposable also disposes anything added after this call, so a later init()
     * would publish no new lists.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * Exposed as an Observable so callers can subscribe but cannot push lists.
     */
    val itemListObservable: Observable<List<BrainTestLibraryItem>>
        get() = brainTestLibraryItemListSubject


    /**
     * A BehaviorSubject replays the latest list to each new subscriber, starting with an empty
     * list before the first rebuild. It is serialized so emissions from different threads are
     * delivered one at a time.
     */
    private val brainTestLibraryItemListSubject: Subject<List<BrainTestLibraryItem>> =
        BehaviorSubject.createDefault(emptyList<BrainTestLibraryItem>()).toSerialized()
    /**
     * Holds the subscription made in init() so dispose() can end it.
     */
    private val compositeDisposable = CompositeDisposable()
}

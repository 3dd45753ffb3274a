/*
 * Links the home fragment to the item list provider and to analytics. Hilt injects it. init starts
 * the provider only once per instance, and onCleared disposes it. openTest logs the tap and emits
 * an OpenBrainTestRequest carrying the same type string.
 */
package com.oblatro.lines.braintest.library

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class BrainTestHomeFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val brainTestLibraryItemListProvider: BrainTestLibraryItemListProvider
) : ViewModel() {

    /**
     * The fragment calls init in every onCreate, so this flag keeps the provider from being
     * initialised twice.
     */
    private var initCalled = false

    /**
     * toSerialized lets onNext be called from any thread. PublishSubject keeps no past values, so
     * a tap made while nothing is subscribed is lost.
     */
    private val onOpenBrainTestSubject: Subject<OpenBrainTestRequest> =
        PublishSubject.create<OpenBrainTestRequest>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true
        brainTestLibraryItemListProvider.init()
    }

    override fun onCleared() {
        brainTestLibraryItemListProvider.dispose()
        compositeDisposable.dispose()
    }

    fun logScreenOpen() {
        analytics.log("tests_open")
    }

    fun getItemListObservable(): Observable<List<BrainTestLibraryItem>> {
        return brainTestLibraryItemListProvider.itemListObservable
    }

    fun getOnOpenBrainTestObservable(): Observable<OpenBrainTestRequest> {
        return onOpenBrainTestSubject
    }

    fun openTest(brainTestId: String, itemType: BrainTestLibraryItem.Type) {
        // The exhaustive when means a new Type will not compile until it has a string here.
        val itemTypeString = when (itemType) {
            BrainTestLibraryItem.Type.BANNER -> "banner"
            BrainTestLibraryItem.Type.CARD -> "card"
        }
        analytics.log("test_preview_tap", "test" to brainTestId, "type" to itemTypeString)
        onOpenBrainTestSubject.onNext(
            OpenBrainTestRequest(
                brainTestId, itemTypeString
            )
        )
    }
}

/*
 * Keeps the page URL and its load status, and publishes both through Rx subjects so that a resumed
 * fragment gets the latest values. setPage and refresh emit a URL to load. The fragment's WebView
 * callbacks report back through onPageLoaded and onPageFailed. The pageFailed flag keeps a failure
 * shown until the next setPage or refresh. The subjects are serialized, so calls made from
 * different threads emit one at a time.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class WebPageViewerFragmentViewModel @Inject constructor() : ViewModel() {
    /**
     * A publish subject drops a close request that is sent while nothing is subscribed.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * It has no default value, so nothing is emitted before setPage.
     */
    private val onLoadUrlSubject = BehaviorSubject.create<String>().toSerialized()
    private val webPageStatusSubject =
        BehaviorSubject.createDefault(WebPageStatus.IN_PROGRESS).toSerialized()

    private var currentUrl = ""
    private var pageFailed = false

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onLoadUrlObservable: Observable<String>
        get() = onLoadUrlSubject

    val pageStatusObservable: Observable<WebPageStatus>
        get() = webPageStatusSubject

    /**
     * This does not emit IN_PROGRESS. The first load relies on the status subject's initial value
     * instead.
     */
    fun setPage(url: String) {
        pageFailed = false
        currentUrl = url

        onLoadUrlSubject.onNext(url)
    }

    /**
     * The flag is reset before reloading, so the next finished load can report SUCCESS again.
     */
    fun refresh() {
        pageFailed = false
        onLoadUrlSubject.onNext(currentUrl)
        webPageStatusSubject.onNext(WebPageStatus.IN_PROGRESS)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun onPageLoaded() {
        // A finished load after an error must not hide the failure state
        if (!pageFailed) {
            webPageStatusSubject.onNext(WebPageStatus.SUCCESS)
        }
    }

    fun onPageFailed() {
        pageFailed = true
        webPageStatusSubject.onNext(WebPageStatus.FAILURE)
    }
}

/*
 * Keeps the viewer's state in Rx subjects that survive the fragment's view: the URL to load, the
 * page status (starting at IN_PROGRESS) and close events. Load callbacks update the status, and a
 * failure flag stops a later completion from reporting success.
 */
package com.oblatro.lines.webpageviewer

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class WebPageViewerFragmentViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Set by onPageFailed and reset whenever a load starts, since the WebView still reports
     * completion after an error.
     */
    private var pageFailed = false
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onLoadUrlSubject: Subject<String> = BehaviorSubject.create<String>().toSerialized()
    private val webPageStatusSubject: Subject<WebPageStatus> =
        BehaviorSubject.createDefault(WebPageStatus.IN_PROGRESS).toSerialized()

    private var currentUrl: String = ""

    /**
     * Close events are not replayed, so only subscribers present at the time receive them.
     */
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onLoadUrlObservable: Observable<String> get() = onLoadUrlSubject
    val pageStatusObservable: Observable<WebPageStatus> get() = webPageStatusSubject

    fun setPage(url: String) {
        pageFailed = false
        currentUrl = url
        onLoadUrlSubject.onNext(url)
    }

    fun refresh() {
        pageFailed = false
        onLoadUrlSubject.onNext(currentUrl)
        webPageStatusSubject.onNext(WebPageStatus.IN_PROGRESS)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun onPageLoaded() {
        if (!pageFailed) {
            webPageStatusSubject.onNext(WebPageStatus.SUCCESS)
        }
    }

    fun onPageFailed() {
        pageFailed = true
        webPageStatusSubject.onNext(WebPageStatus.FAILURE)
    }
}

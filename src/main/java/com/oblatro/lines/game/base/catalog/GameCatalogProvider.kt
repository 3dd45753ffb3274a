/*
 * Loads a game catalog once, on the io scheduler, and reports progress through two streams that
 * replay their latest value. init reports initialized at once, before loading finishes, so readers
 * must wait for gameCatalogLoadedObservable to emit true before reading gameCatalog.
 */
package com.oblatro.lines.game.base.catalog

import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean

abstract class GameCatalogProvider : Initializable {
    @Volatile
    private var loadedGameCatalog: GameCatalog? = null

    private val initCalled = AtomicBoolean(false)

    private val initializedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)
    override val initializedObservable: Observable<Boolean>
        get() = initializedSubject

    private val gameCatalogLoadedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    val gameCatalogLoadedObservable: Observable<Boolean>
        get() = gameCatalogLoadedSubject

    open val gameCatalog: GameCatalog
        get() {
            val loadedGameCatalog = loadedGameCatalog

            // Throws until the background load has stored a catalog.
            return loadedGameCatalog!!
        }

    override fun init() {
        // Only the first call starts a load; later calls return at once.
        if (initCalled.getAndSet(true)) {
            return
        }

        Schedulers.io().scheduleDirect {
            loadedGameCatalog = loadGameCatalog()
            gameCatalogLoadedSubject.onNext(true)
        }

        initializedSubject.onNext(true)
    }

    protected abstract fun loadGameCatalog(): GameCatalog
}

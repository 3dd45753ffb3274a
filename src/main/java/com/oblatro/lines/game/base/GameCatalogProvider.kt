package com.oblatro.lines.game.base

import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean

abstract class GameCatalogProvider : Initializable {
  @Volatile private var gameCatalog: GameCatalog? = null

  /**
   * Throws NullPointerException until the background load finishes; wait for
   * getOnGameCatalogLoadedObservable first.
   */
  open fun getGameCatalog(): GameCatalog = gameCatalog!!

  private val initCalled: AtomicBoolean = AtomicBoolean(false)
  private val initializedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)
  override fun init() {
    // Only the first call schedules a load; later calls return at once.
    if (initCalled.getAndSet(true)) return
    // The catalog is loaded in the background; loaded state is signalled separately.
    Schedulers.io().scheduleDirect {
      gameCatalog = loadGameCatalog()
      gameCatalogLoadedSubject.onNext(true)
    }
    // Reports initialized before the catalog has loaded.
    initializedSubject.onNext(true)
  }

  override val initializedObservable: Observable<Boolean> get() = initializedSubject

  /**
   * Serialized because onNext is called from an io thread.
   */
  private val gameCatalogLoadedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
  fun getGameCatalogLoadedObservable(): Observable<Boolean> = gameCatalogLoadedSubject
  /**
   * Emits one Unit once loaded, then completes.
   */
  val onGameCatalogLoadedObservable: Observable<Unit> get() = gameCatalogLoadedSubject.filter { it }.take(1).map { }

  protected abstract fun loadGameCatalog(): GameCatalog
}

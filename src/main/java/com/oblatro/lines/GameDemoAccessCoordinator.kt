/*
 * Records which games' demos the player has tried, keeping the list in a replaying subject and in
 * a comma-separated configuration entry. init loads and parses that entry once on the IO scheduler
 * and emits an empty list when nothing valid is stored. unlockGameDemo first announces the game on
 * a non-replaying stream, then appends it. The update step sets analytics user properties, emits
 * the list and saves it in the background.
 */
package com.oblatro.lines

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameDemoAccessCoordinator @Inject constructor(
    private val analytics: Analytics,
    private val localDatabase: LocalDatabase,
) {

    /**
     * Empty until init's background load emits, so early readers see no tried demos.
     */
    private val unlockedGamesDemoSubject: Subject<List<GameType>> =
        BehaviorSubject.createDefault<List<GameType>>(emptyList()).toSerialized()
    private val onOpenGameDemoSubject: Subject<GameType> =
        PublishSubject.create<GameType>().toSerialized()
    private var initCalled = false

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        Schedulers.io().scheduleDirect {
            val unlockedGames = localDatabase.configurationDao()
                .getConfigurationEntry("unlocked_games_demo_list").orNull()?.value.orEmpty()
                .split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
                .mapNotNull {
                    try {
                        GameType.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                }

            // No default entry is written here; the empty case only sets the analytics flag to
            // false and emits an empty list.
            if (unlockedGames.isEmpty()) {
                analytics.setUserProperty("triedAtLeastOneDemo", false)
                unlockedGamesDemoSubject.onNext(emptyList())
            } else {
                unlockedGamesDemoSubject.onNext(unlockedGames)
            }
        }
    }

    val unlockedGamesDemoObservable: Observable<List<GameType>>
        get() = unlockedGamesDemoSubject

    val unlockedGamesDemoRawObservable: Observable<List<GameType>>
        get() = unlockedGamesDemoSubject

    val onTryGameDemoObservable: Observable<GameType>
        get() = onOpenGameDemoSubject

    /**
     * The publish subject does not replay, so only subscribers present during this call see the
     * opened game, and they see it before the list changes.
     */
    fun unlockGameDemo(game: GameType) {
        onOpenGameDemoSubject.onNext(game)
        val unlockedGames = ArrayList(unlockedGamesDemoSubject.blockingFirst())
        unlockedGames.add(game)
        updateGamesDemoList(unlockedGames)
    }


    /**
     * Reached only from unlockGameDemo after a game is added, so triedAtLeastOneDemo is always set
     * to true here.
     */
    private fun updateGamesDemoList(games: List<GameType>) {
        analytics.setUserProperty("triedAtLeastOneDemo", true)
        analytics.setUserProperty(
            "triedDemoGames",
            games.map { it.getAnalyticsGameName() }.toTypedArray()
        )
        unlockedGamesDemoSubject.onNext(games)
        Schedulers.io().scheduleDirect {
            localDatabase.configurationDao().insertConfigurationEntry(
                ConfigurationEntryEntity("unlocked_games_demo_list", games.joinToString(", "))
            )
        }
    }

    /**
     * A fixed list, built anew on each read, that does not depend on init or on which demos were
     * tried.
     */
    val gamesWithDemo: List<GameType>
        get() = listOf(
            GameType.LINES_2,
            GameType.LINES_3,
            GameType.MEMORY_ECLIPSE,
            GameType.SAVE_DUDE,
            GameType.EQUIVALENT,
            GameType.CALCULATION,
            GameType.DRAWING_CALCULATION
        )
}

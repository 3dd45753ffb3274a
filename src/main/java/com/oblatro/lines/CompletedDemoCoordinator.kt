/*
 * Keeps the list of game types whose demo was completed in a BehaviorSubject, an analytics user
 * property and a configuration database entry. init loads the stored comma-separated list once on
 * the io scheduler, drops unknown or repeated names, then publishes and rewrites it.
 * demoGameSolved adds a game to the current list, and updateGamesDemoList sets analytics, emits
 * the list and saves it in the background.
 */
package com.oblatro.lines

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompletedDemoCoordinator @Inject constructor(
    private val analytics: Analytics,
    private val localDatabase: LocalDatabase,
) {

    // False by default, and it is reseted on app lifecycle, can be changed if necessary
    private var initCalled: Boolean = false

    /**
     * Starts with an empty list, so blockingFirst in demoGameSolved returns at once. toSerialized
     * lets the io thread and callers emit at the same time.
     */
    private val completedGamesDemoSubject: Subject<List<GameType>> =
        BehaviorSubject.createDefault(emptyList<GameType>()).toSerialized()

    @Synchronized
    fun init() {
        // Later calls return without reloading. @Synchronized keeps two threads from both passing
        // this check.
        if (initCalled) return
        this.initCalled = true

        // Load previous completed demos from db
        Schedulers.io().scheduleDirect {
            // A stored "A, , B, A" splits, trims and drops blanks to give "A" and "B" once each. A
            // missing entry gives an empty list.
            val games = (localDatabase.configurationDao()
                .getConfigurationEntry("completed_games_demo_list")
                .orNull()?.value ?: "").split(',').map(String::trim).filter(String::isNotEmpty)
                .distinct()
                .mapNotNull { text ->
                    // Unknown game names are skipped
                    try {
                        // valueOf throws for names that are not GameType constants; the catch lets
                        // mapNotNull drop them.
                        return@mapNotNull GameType.valueOf(text)
                    } catch (ignored: Exception) {}
                    null
                }
            if (games.isEmpty()) {
                // Initial state
                analytics.setUserProperty(
                    "finishedAtLeastOneDemo",
                    false
                )
                completedGamesDemoSubject.onNext(emptyList())
            } else {
                // Notify
                completedGamesDemoSubject.onNext(games)
            }
            // Update db
            updateGamesDemoList(games)
        }
    }


    fun demoGameSolved(game: GameType) {
        // distinct keeps the list unique, which updateGamesDemoList relies on, so solving the same
        // game twice leaves the list unchanged.
        val games = completedGamesDemoSubject.blockingFirst().toMutableList().also {
            it.add(game)
        }.distinct()

        analytics.setUserProperty(
            "finishedAtLeastOneDemo",
            true
        )
        updateGamesDemoList(games)
    }

    // It is ensured that games has distinct entries
    private fun updateGamesDemoList(games: List<GameType>) {
        analytics.setUserProperty(
            "finishedDemoGames",
            games.map { it.getAnalyticsGameName() }.toTypedArray(),
        )
        completedGamesDemoSubject.onNext(games)
        // Update persistance layer in background
        Schedulers.io().scheduleDirect {
            // Saved joined with ", ", which init's split and trim read back.
            localDatabase.configurationDao().insertConfigurationEntry(
                ConfigurationEntryEntity(
                    id = "completed_games_demo_list",
                    value = games.joinToString(", "),
                )
            )
        }
    }
}

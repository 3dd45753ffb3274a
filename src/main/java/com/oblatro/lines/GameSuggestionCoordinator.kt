/*
 * Builds the list of games to suggest after a source game, and emits a dialog request only when at
 * least one suggestion exists. Candidates come in the order of a comma-separated remote config
 * value. Each name is mapped to a GameType, the source game is dropped, and only games that are
 * unlocked or have a demo are kept. Each kept game becomes a GameSuggestion whose demo flags come
 * from unlock, demo and ads-disabled state read at call time. Both public methods rebuild the
 * sequence on every call.
 */
package com.oblatro.lines

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameSuggestionCoordinator @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val demoAccessCoordinator: GameDemoAccessCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) {

    /**
     * Serialized so calls from several threads emit one at a time. A PublishSubject delivers only
     * to subscribers present at emission and replays nothing.
     */
    private val onGameSuggestionDialogRequestSubject = PublishSubject.create<GameSuggestionDialogRequest>().toSerialized()
    val onGameSuggestionDialogRequestObservable: Observable<GameSuggestionDialogRequest>
        get() = onGameSuggestionDialogRequestSubject

    fun getGameSuggestionList(sourceGameType: GameType): List<GameSuggestion> {
        return getGameSuggestionSequence(sourceGameType).toList()
    }

    fun requestGameSuggestionDialog(sourceGameType: GameType, sourceGameLevelId: Long) {

        // any() stops at the first match, so the rest of the config string is never mapped or
        // filtered.
        val suggestionExists = getGameSuggestionSequence(sourceGameType).any()

        if (!suggestionExists) {
            return
        }

        onGameSuggestionDialogRequestSubject.onNext(GameSuggestionDialogRequest(sourceGameType, sourceGameLevelId))
    }

    private fun getGameSuggestionSequence(sourceGameType: GameType): Sequence<GameSuggestion> {
        val unlockedGames = gameAccessCoordinator.unlockedGames
        val gamesWithDemo = demoAccessCoordinator.gamesWithDemo
        // blockingFirst blocks the calling thread until each observable emits its first value.
        val unlockedDemoGames = demoAccessCoordinator.unlockedGamesDemoObservable.blockingFirst()
        val adsDisabled = featureAccessCoordinator.adsDisabledObservable.blockingFirst()

        return getDiscoverableGameSequence()
                .filter { it != sourceGameType }
                .filter { unlockedGames.contains(it) || gamesWithDemo.contains(it) }
                .map {
                    GameSuggestion(
                            gameType = it,
                            isDemo = !unlockedGames.contains(it),
                            demoUnlocked = adsDisabled || unlockedDemoGames.contains(it)
                    )
                }
    }

    private fun getDiscoverableGameSequence(): Sequence<GameType> {
        // Names must match exactly. For example, "lines_2,foo, sequence" yields only LINES_2,
        // because "foo" and " sequence" (with its leading space) map to null and are dropped.
        // Order and duplicates in the config carry through to the suggestions.
        return remoteConfig.getString("discover_games_info")
                .splitToSequence(",")
                .mapNotNull {
                    when (it) {
                        "calculation" -> GameType.CALCULATION
                        "drawing_calculation" -> GameType.DRAWING_CALCULATION
                        "equivalent" -> GameType.EQUIVALENT
                        "classic_lines" -> GameType.CLASSIC_LINES
                        "lines_2" -> GameType.LINES_2
                        "lines_3" -> GameType.LINES_3
                        "save_dude" -> GameType.SAVE_DUDE
                        "memory_eclipse" -> GameType.MEMORY_ECLIPSE
                        "sequence" -> GameType.SEQUENCE

                        else -> null
                    }
                }
    }
}

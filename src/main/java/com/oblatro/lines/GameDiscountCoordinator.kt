/*
 * Builds the list of discounted games to offer from a remote config string and signals when a
 * discount dialog should be shown. requestGameDiscountDialog parses the config, keeps the
 * recognised games that are neither unlocked nor the requesting game, and refills the shared list
 * with them. It emits a dialog request only when that list is non-empty.
 */
package com.oblatro.lines

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameDiscountCoordinator @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val gameAccessCoordinator: GameAccessCoordinator
) {

    private val gameDiscountList = mutableListOf<GameDiscount>()

    /**
     * Returns the internal mutable list itself, so its contents change on the next request.
     */
    fun getGameDiscountList() = gameDiscountList

    private val onGameDiscountDialogRequestSubject: Subject<GameDiscountDialogRequest> = PublishSubject.create<GameDiscountDialogRequest>().toSerialized()

    fun getOnGameDiscountDialogRequestObservable(): Observable<GameDiscountDialogRequest> = onGameDiscountDialogRequestSubject

    fun requestGameDiscountDialog(sourceGameType: GameType, sourceGameLevelId: Long): Boolean {
        val unlockedGameTypes = gameAccessCoordinator.unlockedGames
        // Entries are separated by ';', each is "<name>,<percent>" wrapped in one extra character on each side
        val gameDiscountListRemoteConfig = remoteConfig.getString("sales_info").split(";").filter { it.isNotEmpty() }.map {
            // The percent comes from the text after the last comma; toInt throws
            // NumberFormatException if that text is not a whole number.
            val discountType = it.split(",").first().drop(1)
            val discountPercent = it.split(",").last().dropLast(1).toInt()
            // An unrecognised name makes the lambda return null, and filterNotNull then drops that
            // entry.
            GameDiscount(
                when(discountType) {
                    "classic_lines" -> GameType.CLASSIC_LINES
                    "lines_2" -> GameType.LINES_2
                    "lines_3" -> GameType.LINES_3
                    "save_dude" -> GameType.SAVE_DUDE
                    "memory_eclipse" -> GameType.MEMORY_ECLIPSE
                    "sequence" -> GameType.SEQUENCE
                    "equivalent" -> GameType.EQUIVALENT
                    "calculation" -> GameType.CALCULATION
                    "drawing_calculation" -> GameType.DRAWING_CALCULATION
                    else -> null
                } ?: return@map null,
                discountPercent
            )
        }.filterNotNull()

        gameDiscountList.clear()
        gameDiscountList.addAll(
            gameDiscountListRemoteConfig.filter { unlockedGameTypes.contains(it.gameType).not() }.filter { it.gameType != sourceGameType }
        )

        // For example, if the config lists two games, one unlocked and the other the
        // sourceGameType, the list is empty, nothing is emitted and the method returns false.
        return if (gameDiscountList.isNotEmpty()) {
            onGameDiscountDialogRequestSubject.onNext(GameDiscountDialogRequest(sourceGameType, sourceGameLevelId))
            true
        } else
            false
    }
}

/*
 * A closed set of challenge home card kinds, so a when over them can be exhaustive; only the
 * statistic header and game cards carry data.
 */
package com.oblatro.lines.challenge

import com.oblatro.lines.game.base.GameDescription

sealed class ChallengeHomeCard {
    class HeaderIntro : ChallengeHomeCard()
    class HeaderStatistic(val challengeStatistic: ChallengeStatistic) : ChallengeHomeCard()
    class HeaderTodayGames : ChallengeHomeCard()
    class Game(
            val gameDescription: GameDescription,
            val replayEnabled: Boolean
    ) : ChallengeHomeCard()
    class Shuffle : ChallengeHomeCard()
}

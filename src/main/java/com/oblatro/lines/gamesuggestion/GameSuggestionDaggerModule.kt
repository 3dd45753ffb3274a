package com.oblatro.lines.gamesuggestion

import com.oblatro.lines.game.base.GameSuggestionDialogRequester
import dagger.Module
import dagger.Provides

@Module
object GameSuggestionDaggerModule {

    /**
     * Exposes the singleton coordinator, so dialog requests reach the subject the UI observes.
     */
    @Provides
    fun provideGameDiscountDialogRequester(coordinator: GameSuggestionCoordinator): GameSuggestionDialogRequester {
        return coordinator
    }

    /**
     * The container's requester, keyed by game type name, is the same singleton.
     */
    @Provides
    fun provideContainerGameSuggestionDialogRequester(
        coordinator: GameSuggestionCoordinator
    ): com.oblatro.lines.gamecontainer.GameSuggestionDialogRequester = coordinator
}

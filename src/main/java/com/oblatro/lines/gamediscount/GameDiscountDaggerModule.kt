package com.oblatro.lines.gamediscount

import com.oblatro.lines.game.base.GameDiscountDialogRequester
import dagger.Module
import dagger.Provides

@Module
object GameDiscountDaggerModule {

    /**
     * Hands requesters the singleton, so requests reach the subject observers use.
     */
    @Provides
    fun provideGameDiscountDialogRequester(coordinator: GameDiscountCoordinator): GameDiscountDialogRequester = coordinator

    /**
     * The container's requester, keyed by game type name, is the same singleton.
     */
    @Provides
    fun provideContainerGameDiscountDialogRequester(
        coordinator: GameDiscountCoordinator
    ): com.oblatro.lines.gamecontainer.GameDiscountDialogRequester = coordinator
}

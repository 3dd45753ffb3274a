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

}

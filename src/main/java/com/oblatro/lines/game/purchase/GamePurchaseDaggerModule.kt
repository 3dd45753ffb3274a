package com.oblatro.lines.game.purchase

import com.oblatro.lines.game.base.PurchaseGameDialogRequester
import dagger.Module
import dagger.Provides

@Module
internal object GamePurchaseDaggerModule {
    /**
     * Injects the coordinator wherever a PurchaseGameDialogRequester is requested.
     */
    @Provides
    fun providePurchaseGameDialogRequester(
        coordinator: PurchaseGameDialogRequestCoordinator
    ): PurchaseGameDialogRequester = coordinator
}

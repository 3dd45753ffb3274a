package com.oblatro.lines.game.purchase

import com.oblatro.lines.game.GameType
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

    /**
     * The container names its game by the GameType constant's name (none for a game without one);
     * requests and the dialog's opening and closing go through the same coordinator.
     */
    @Provides
    fun provideContainerPurchaseGameDialogRequester(
        coordinator: PurchaseGameDialogRequestCoordinator
    ): com.oblatro.lines.gamecontainer.PurchaseGameDialogRequester =
        object : com.oblatro.lines.gamecontainer.PurchaseGameDialogRequester {
            override fun requestInGameGamePurchaseDialog(sourceGameType: String?) =
                coordinator.requestInGameGamePurchaseDialog(GameType.values().firstOrNull { it.name == sourceGameType })

            override fun getOnPurchaseGameDialogClosedObservable() = coordinator.onPurchaseGameDialogClosedObservable

            override fun getOnPurchaseGameDialogOpenedObservable() = coordinator.onPurchaseGameDialogOpenedObservable
        }
}

/*
 * Supplies the lines1 game's list of Initializable items from two injected inputs: a
 * GameCatalogProviderProvider and a GameCoordinatorProvider. On each get() both inputs are
 * resolved in that order and passed to the module's provideGameInitializableList, and the returned
 * list is checked for null. What the list contains and its order are decided by the module.
 */
package com.oblatro.lines.game.lines1;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class Lines1DaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
    /**
     * Both fields hold providers of provider-typed objects, and they are resolved only inside
     * get().
     */
    private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;
    private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

    public Lines1DaggerModule_ProvideGameInitializableListFactory(Provider<GameCatalogProviderProvider> gameCatalogProviderProvider, Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        this.gameCatalogProviderProvider = gameCatalogProviderProvider;
        this.gameCoordinatorProvider = gameCoordinatorProvider;
    }

    @Override // javax.inject.Provider
    public List<Initializable> get() {
        // The catalog provider's provider is resolved before the coordinator's, and each call
        // produces a new list from the module.
        return provideGameInitializableList(this.gameCatalogProviderProvider.get(), this.gameCoordinatorProvider.get());
    }

    public static Lines1DaggerModule_ProvideGameInitializableListFactory create(Provider<GameCatalogProviderProvider> gameCatalogProviderProvider, Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        return new Lines1DaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
    }

    public static List<Initializable> provideGameInitializableList(GameCatalogProviderProvider gameCatalogProviderProvider, GameCoordinatorProvider gameCoordinatorProvider) {
        // A null list from the module throws here; an empty list passes the check.
        return Preconditions.checkNotNullFromProvides(Lines1DaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, gameCoordinatorProvider));
    }
}

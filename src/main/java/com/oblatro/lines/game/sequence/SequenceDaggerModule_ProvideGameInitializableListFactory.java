/*
 * Builds the sequence game's list of Initializable objects from two injected sources, a
 * GameCatalogProviderProvider and a GameCoordinatorProvider. get() resolves both providers and
 * passes them to SequenceDaggerModule.INSTANCE.provideGameInitializableList. A null list from the
 * module is turned into an exception by the Preconditions check.
 */
package com.oblatro.lines.game.sequence;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SequenceDaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
    private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;
    private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

    public SequenceDaggerModule_ProvideGameInitializableListFactory(Provider<GameCatalogProviderProvider> gameCatalogProviderProvider, Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        this.gameCatalogProviderProvider = gameCatalogProviderProvider;
        this.gameCoordinatorProvider = gameCoordinatorProvider;
    }

    @Override // javax.inject.Provider
    public List<Initializable> get() {
        // Java evaluates arguments left to right, so the catalog provider provider is resolved
        // before the coordinator provider; any side effects of those lookups happen in that order.
        return provideGameInitializableList(this.gameCatalogProviderProvider.get(), this.gameCoordinatorProvider.get());
    }

    public static SequenceDaggerModule_ProvideGameInitializableListFactory create(Provider<GameCatalogProviderProvider> gameCatalogProviderProvider, Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        return new SequenceDaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
    }

    /**
     * Nothing is cached here: each call asks the module for the list again, so repeated get()
     * calls may return distinct list objects.
     */
    public static List<Initializable> provideGameInitializableList(GameCatalogProviderProvider gameCatalogProviderProvider, GameCoordinatorProvider gameCoordinatorProvider) {
        return Preconditions.checkNotNullFromProvides(SequenceDaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, gameCoordinatorProvider));
    }
}

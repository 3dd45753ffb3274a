/*
 * Builds the sequence game's Set of InitEntry values from a GameCatalogProviderProvider and a
 * GameCoordinatorProvider. get() resolves both inputs through their Providers and passes them to
 * SequenceDaggerModule.INSTANCE.provideInitEntrySet. Preconditions.checkNotNullFromProvides makes
 * a null set fail at once.
 */
package com.oblatro.lines.game.sequence;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class SequenceDaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
    private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;
    private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

    public SequenceDaggerModule_ProvideInitEntrySetFactory(Provider<GameCatalogProviderProvider> gameCatalogProviderProvider, Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        this.gameCatalogProviderProvider = gameCatalogProviderProvider;
        this.gameCoordinatorProvider = gameCoordinatorProvider;
    }

    @Override // javax.inject.Provider
    public Set<InitEntry> get() {
        // The catalog provider provider is fetched first and the coordinator provider second,
        // because Java evaluates arguments left to right.
        return provideInitEntrySet(this.gameCatalogProviderProvider.get(), this.gameCoordinatorProvider.get());
    }

    public static SequenceDaggerModule_ProvideInitEntrySetFactory create(Provider<GameCatalogProviderProvider> gameCatalogProviderProvider, Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        return new SequenceDaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
    }

    /**
     * Callers that already hold both dependencies can use this static method directly; the module
     * call and null check stay the same.
     */
    public static Set<InitEntry> provideInitEntrySet(GameCatalogProviderProvider gameCatalogProviderProvider, GameCoordinatorProvider gameCoordinatorProvider) {
        return Preconditions.checkNotNullFromProvides(SequenceDaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProviderProvider, gameCoordinatorProvider));
    }
}

/*
 * Supplies the lines1 game's set of InitEntry values from a GameCatalogProviderProvider and a
 * GameCoordinatorProvider. Each get() resolves both inputs, passes them to the module's
 * provideInitEntrySet, and rejects a null result. It mirrors the initializable-list factory but
 * yields a set, so duplicate entries collapse according to InitEntry's equality.
 */
package com.oblatro.lines.game.lines1;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class Lines1DaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
    private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;
    private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

    public Lines1DaggerModule_ProvideInitEntrySetFactory(Provider<GameCatalogProviderProvider> gameCatalogProviderProvider, Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        this.gameCatalogProviderProvider = gameCatalogProviderProvider;
        this.gameCoordinatorProvider = gameCoordinatorProvider;
    }

    @Override // javax.inject.Provider
    public Set<InitEntry> get() {
        // The catalog input is resolved before the coordinator input, and a fresh set is requested
        // from the module on every call.
        return provideInitEntrySet(this.gameCatalogProviderProvider.get(), this.gameCoordinatorProvider.get());
    }

    public static Lines1DaggerModule_ProvideInitEntrySetFactory create(Provider<GameCatalogProviderProvider> gameCatalogProviderProvider, Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        return new Lines1DaggerModule_ProvideInitEntrySetFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
    }

    public static Set<InitEntry> provideInitEntrySet(GameCatalogProviderProvider gameCatalogProviderProvider, GameCoordinatorProvider gameCoordinatorProvider) {
        // The check rejects only null; an empty set is returned as is.
        return Preconditions.checkNotNullFromProvides(Lines1DaggerModule.INSTANCE.provideInitEntrySet(gameCatalogProviderProvider, gameCoordinatorProvider));
    }
}

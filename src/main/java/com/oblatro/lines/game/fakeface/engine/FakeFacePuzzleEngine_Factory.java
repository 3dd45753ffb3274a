/*
 * Builds FakeFacePuzzleEngine objects for dependency injection. get() resolves the catalog
 * provider and constructs a new engine on each call, while create and newInstance offer the same
 * steps without going through an injected provider.
 */
package com.oblatro.lines.game.fakeface.engine;

import com.oblatro.lines.game.fakeface.catalog.FakeFaceGameCatalogProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeFacePuzzleEngine_Factory implements Factory<FakeFacePuzzleEngine> {
    /**
     * The provider is held unresolved until get() runs.
     */
    private final Provider<FakeFaceGameCatalogProvider> gameCatalogProvider;

    public FakeFacePuzzleEngine_Factory(Provider<FakeFaceGameCatalogProvider> gameCatalogProvider) {
        this.gameCatalogProvider = gameCatalogProvider;
    }

    @Override // javax.inject.Provider
    public FakeFacePuzzleEngine get() {
        // A new engine is built for every call; scoping is left to the caller's binding.
        return newInstance(this.gameCatalogProvider.get());
    }

    public static FakeFacePuzzleEngine_Factory create(Provider<FakeFaceGameCatalogProvider> gameCatalogProvider) {
        return new FakeFacePuzzleEngine_Factory(gameCatalogProvider);
    }

    public static FakeFacePuzzleEngine newInstance(FakeFaceGameCatalogProvider gameCatalogProvider) {
        return new FakeFacePuzzleEngine(gameCatalogProvider);
    }
}

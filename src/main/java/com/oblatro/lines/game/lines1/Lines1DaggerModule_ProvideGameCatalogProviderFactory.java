/*
 * Supplies the lines1 game's catalog provider under the general GameCatalogProvider type by
 * delegating to the module's provideGameCatalogProvider method. The concrete
 * Lines1GameCatalogProvider comes from an injected provider, is handed to the module's shared
 * INSTANCE, and the result is checked for null before it is returned.
 */
package com.oblatro.lines.game.lines1;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.lines1.catalog.Lines1GameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Lines1DaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
    private final Provider<Lines1GameCatalogProvider> gameCatalogProvider;

    public Lines1DaggerModule_ProvideGameCatalogProviderFactory(Provider<Lines1GameCatalogProvider> gameCatalogProvider) {
        this.gameCatalogProvider = gameCatalogProvider;
    }

    @Override // javax.inject.Provider
    public GameCatalogProvider get() {
        // Resolves the concrete provider on every call and returns whatever the module makes of
        // it.
        return provideGameCatalogProvider(this.gameCatalogProvider.get());
    }

    public static Lines1DaggerModule_ProvideGameCatalogProviderFactory create(Provider<Lines1GameCatalogProvider> gameCatalogProvider) {
        return new Lines1DaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
    }

    public static GameCatalogProvider provideGameCatalogProvider(Lines1GameCatalogProvider gameCatalogProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null never reaches a consumer.
        return Preconditions.checkNotNullFromProvides(Lines1DaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
    }
}

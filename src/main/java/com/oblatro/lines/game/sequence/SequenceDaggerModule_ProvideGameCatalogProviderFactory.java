/*
 * Supplies the sequence game's GameCatalogProvider to Dagger. get() first asks the injected
 * provider for a SequenceGameCatalogProvider, then hands it to
 * SequenceDaggerModule.INSTANCE.provideGameCatalogProvider. Preconditions.checkNotNullFromProvides
 * throws if that module method returns null, so a null result never enters the object graph.
 */
package com.oblatro.lines.game.sequence;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.sequence.catalog.SequenceGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SequenceDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
    /**
     * Queried on every get() call, so whether the same catalog provider comes back each time
     * depends on how this Provider was built.
     */
    private final Provider<SequenceGameCatalogProvider> gameCatalogProvider;

    public SequenceDaggerModule_ProvideGameCatalogProviderFactory(Provider<SequenceGameCatalogProvider> gameCatalogProvider) {
        this.gameCatalogProvider = gameCatalogProvider;
    }

    @Override // javax.inject.Provider
    public GameCatalogProvider get() {
        return provideGameCatalogProvider(this.gameCatalogProvider.get());
    }

    public static SequenceDaggerModule_ProvideGameCatalogProviderFactory create(Provider<SequenceGameCatalogProvider> gameCatalogProvider) {
        return new SequenceDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
    }

    /**
     * Lets callers that already hold a SequenceGameCatalogProvider skip the Provider wrapper, and
     * still applies the same null check.
     */
    public static GameCatalogProvider provideGameCatalogProvider(SequenceGameCatalogProvider gameCatalogProvider) {
        return Preconditions.checkNotNullFromProvides(SequenceDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
    }
}

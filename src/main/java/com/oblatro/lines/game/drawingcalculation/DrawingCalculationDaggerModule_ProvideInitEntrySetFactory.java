/*
 * Builds the set of InitEntry values for the drawing-calculation game. It takes the same three
 * inputs as the Initializable list: the ink recognition engine, the catalog-provider provider and
 * the coordinator provider. get() resolves them in that order and passes them to the module's
 * provideInitEntrySet. The returned set must be non-null or a NullPointerException is thrown.
 */
package com.oblatro.lines.game.drawingcalculation;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.game.drawingcalculation.engine.InkRecognitionEngine;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * The result is a Set, so equal entries collapse into one and the type promises no iteration
 * order; code reading it should not rely on one.
 */
public final class DrawingCalculationDaggerModule_ProvideInitEntrySetFactory implements Factory<Set<InitEntry>> {
    private final Provider<InkRecognitionEngine> inkRecognitionEngineProvider;

    private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

    private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

    public DrawingCalculationDaggerModule_ProvideInitEntrySetFactory(
            Provider<InkRecognitionEngine> inkRecognitionEngineProvider,
            Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
            Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        this.inkRecognitionEngineProvider = inkRecognitionEngineProvider;
        this.gameCatalogProviderProvider = gameCatalogProviderProvider;
        this.gameCoordinatorProvider = gameCoordinatorProvider;
    }

    @Override
    public Set<InitEntry> get() {
        // Dependencies are pulled again on every call, so two calls can return different sets
        // unless the underlying bindings hand back shared instances.
        return provideInitEntrySet(inkRecognitionEngineProvider.get(), gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
    }

    public static DrawingCalculationDaggerModule_ProvideInitEntrySetFactory create(
            Provider<InkRecognitionEngine> inkRecognitionEngineProvider,
            Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
            Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        return new DrawingCalculationDaggerModule_ProvideInitEntrySetFactory(inkRecognitionEngineProvider, gameCatalogProviderProvider, gameCoordinatorProvider);
    }

    public static Set<InitEntry> provideInitEntrySet(InkRecognitionEngine inkRecognitionEngine,
            GameCatalogProviderProvider gameCatalogProviderProvider,
            GameCoordinatorProvider gameCoordinatorProvider) {
        return Preconditions.checkNotNullFromProvides(DrawingCalculationDaggerModule.INSTANCE.provideInitEntrySet(inkRecognitionEngine, gameCatalogProviderProvider, gameCoordinatorProvider));
    }
}

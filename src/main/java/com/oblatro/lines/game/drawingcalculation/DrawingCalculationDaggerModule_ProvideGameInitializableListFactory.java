/*
 * Assembles the list of Initializable objects for the drawing-calculation game. get() fetches the
 * ink recognition engine, the catalog-provider provider and the coordinator provider, in that
 * order, and passes them to the module's provideGameInitializableList. The module decides what
 * goes into the list and in what order. Only the list itself is null-checked, not its elements, so
 * an empty list passes through unchanged.
 */
package com.oblatro.lines.game.drawingcalculation;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.game.drawingcalculation.engine.InkRecognitionEngine;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Produces a List rather than a Set, so the order and any repeated entries chosen by the module
 * are kept as given.
 */
public final class DrawingCalculationDaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
    private final Provider<InkRecognitionEngine> inkRecognitionEngineProvider;

    private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

    private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

    public DrawingCalculationDaggerModule_ProvideGameInitializableListFactory(
            Provider<InkRecognitionEngine> inkRecognitionEngineProvider,
            Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
            Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        this.inkRecognitionEngineProvider = inkRecognitionEngineProvider;
        this.gameCatalogProviderProvider = gameCatalogProviderProvider;
        this.gameCoordinatorProvider = gameCoordinatorProvider;
    }

    @Override
    public List<Initializable> get() {
        // All three dependencies are resolved before the module runs, and the module is called
        // again on every get(), so each call may yield a new list.
        return provideGameInitializableList(inkRecognitionEngineProvider.get(), gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
    }

    public static DrawingCalculationDaggerModule_ProvideGameInitializableListFactory create(
            Provider<InkRecognitionEngine> inkRecognitionEngineProvider,
            Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
            Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
        return new DrawingCalculationDaggerModule_ProvideGameInitializableListFactory(inkRecognitionEngineProvider, gameCatalogProviderProvider, gameCoordinatorProvider);
    }

    public static List<Initializable> provideGameInitializableList(
            InkRecognitionEngine inkRecognitionEngine,
            GameCatalogProviderProvider gameCatalogProviderProvider,
            GameCoordinatorProvider gameCoordinatorProvider) {
        return Preconditions.checkNotNullFromProvides(DrawingCalculationDaggerModule.INSTANCE.provideGameInitializableList(inkRecognitionEngine, gameCatalogProviderProvider, gameCoordinatorProvider));
    }
}

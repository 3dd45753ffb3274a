/*
 * Creates DrawingCalculationGameplayFragmentViewModel instances with five collaborators: the game
 * coordinator provider, the coins coordinator, analytics, the drawing calculation engine and the
 * catalog provider. create stores the five providers without resolving them. Each get() then
 * resolves all five and passes them to newInstance, which calls the view model constructor in the
 * same argument order. Because the five types all differ, swapping two arguments fails to compile
 * rather than silently mixing them up.
 */
package com.oblatro.lines.game.drawingcalculation;

import com.oblatro.lines.analytics.Analytics;
import com.oblatro.lines.coins.CoinsCoordinator;
import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.drawingcalculation.catalog.DrawingCalculationGameCatalogProvider;
import com.oblatro.lines.game.drawingcalculation.engine.DrawingCalculationEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawingCalculationGameplayFragmentViewModel_Factory implements Factory<DrawingCalculationGameplayFragmentViewModel> {
    private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

    private final Provider<CoinsCoordinator> coinsCoordinatorProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<DrawingCalculationEngine> drawingCalculationEngineProvider;

    /**
     * Supplies the drawing-specific catalog provider type directly, not the general
     * GameCatalogProvider.
     */
    private final Provider<DrawingCalculationGameCatalogProvider> catalogProvider;

    public DrawingCalculationGameplayFragmentViewModel_Factory(
            Provider<GameCoordinatorProvider> gameCoordinatorProvider,
            Provider<CoinsCoordinator> coinsCoordinatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<DrawingCalculationEngine> drawingCalculationEngineProvider,
            Provider<DrawingCalculationGameCatalogProvider> catalogProvider) {
        this.gameCoordinatorProvider = gameCoordinatorProvider;
        this.coinsCoordinatorProvider = coinsCoordinatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.drawingCalculationEngineProvider = drawingCalculationEngineProvider;
        this.catalogProvider = catalogProvider;
    }

    @Override
    public DrawingCalculationGameplayFragmentViewModel get() {
        // Resolves the providers left to right; an exception from any of them stops the call
        // before the view model is built.
        return newInstance(gameCoordinatorProvider.get(), coinsCoordinatorProvider.get(), analyticsProvider.get(), drawingCalculationEngineProvider.get(), catalogProvider.get());
    }

    public static DrawingCalculationGameplayFragmentViewModel_Factory create(
            Provider<GameCoordinatorProvider> gameCoordinatorProvider,
            Provider<CoinsCoordinator> coinsCoordinatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<DrawingCalculationEngine> drawingCalculationEngineProvider,
            Provider<DrawingCalculationGameCatalogProvider> catalogProvider) {
        return new DrawingCalculationGameplayFragmentViewModel_Factory(gameCoordinatorProvider, coinsCoordinatorProvider, analyticsProvider, drawingCalculationEngineProvider, catalogProvider);
    }

    /**
     * Builds the view model from values the caller already holds, without using the stored
     * providers.
     */
    public static DrawingCalculationGameplayFragmentViewModel newInstance(
            GameCoordinatorProvider gameCoordinatorProvider, CoinsCoordinator coinsCoordinator,
            Analytics analytics, DrawingCalculationEngine drawingCalculationEngine,
            DrawingCalculationGameCatalogProvider catalogProvider) {
        return new DrawingCalculationGameplayFragmentViewModel(gameCoordinatorProvider, coinsCoordinator, analytics, drawingCalculationEngine, catalogProvider);
    }
}

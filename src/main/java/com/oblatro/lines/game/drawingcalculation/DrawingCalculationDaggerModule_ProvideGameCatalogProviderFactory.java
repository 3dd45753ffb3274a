/*
 * Exposes the drawing-calculation catalog provider under the general GameCatalogProvider type.
 * get() takes a DrawingCalculationGameCatalogProvider from its provider and passes it to
 * provideGameCatalogProvider on the shared module instance. It then checks that the result is not
 * null before returning it.
 */
package com.oblatro.lines.game.drawingcalculation;

import com.oblatro.lines.game.base.catalog.GameCatalogProvider;
import com.oblatro.lines.game.drawingcalculation.catalog.DrawingCalculationGameCatalogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawingCalculationDaggerModule_ProvideGameCatalogProviderFactory implements Factory<GameCatalogProvider> {
    private final Provider<DrawingCalculationGameCatalogProvider> gameCatalogProvider;

    public DrawingCalculationDaggerModule_ProvideGameCatalogProviderFactory(
            Provider<DrawingCalculationGameCatalogProvider> gameCatalogProvider) {
        this.gameCatalogProvider = gameCatalogProvider;
    }

    @Override
    public GameCatalogProvider get() {
        return provideGameCatalogProvider(gameCatalogProvider.get());
    }

    public static DrawingCalculationDaggerModule_ProvideGameCatalogProviderFactory create(
            Provider<DrawingCalculationGameCatalogProvider> gameCatalogProvider) {
        return new DrawingCalculationDaggerModule_ProvideGameCatalogProviderFactory(gameCatalogProvider);
    }

    public static GameCatalogProvider provideGameCatalogProvider(
            DrawingCalculationGameCatalogProvider gameCatalogProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so consumers never receive a null catalog provider.
        return Preconditions.checkNotNullFromProvides(DrawingCalculationDaggerModule.INSTANCE.provideGameCatalogProvider(gameCatalogProvider));
    }
}

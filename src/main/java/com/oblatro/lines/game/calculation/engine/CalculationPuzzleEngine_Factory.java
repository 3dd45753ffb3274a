/*
 * Supplies CalculationPuzzleEngine instances built from three inputs: a Context, a
 * CalculationGameCatalogProvider and an EquationGenerator. create only stores the three providers,
 * so nothing is fetched until get() runs. Every get() resolves all three and builds a new engine
 * through newInstance, which takes ready values and calls the constructor directly.
 */
package com.oblatro.lines.game.calculation.engine;

import android.content.Context;

import com.oblatro.lines.game.calculation.catalog.CalculationGameCatalogProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationPuzzleEngine_Factory implements Factory<CalculationPuzzleEngine> {
    private final Provider<Context> contextProvider;

    private final Provider<CalculationGameCatalogProvider> gameCatalogProvider;

    private final Provider<EquationGenerator> equationGeneratorProvider;

    public CalculationPuzzleEngine_Factory(Provider<Context> contextProvider,
            Provider<CalculationGameCatalogProvider> gameCatalogProvider,
            Provider<EquationGenerator> equationGeneratorProvider) {
        this.contextProvider = contextProvider;
        this.gameCatalogProvider = gameCatalogProvider;
        this.equationGeneratorProvider = equationGeneratorProvider;
    }

    @Override
    public CalculationPuzzleEngine get() {
        // Arguments are fetched in constructor order: context, catalog provider, then equation
        // generator. If any provider throws, the exception propagates and no engine is built.
        return newInstance(contextProvider.get(), gameCatalogProvider.get(), equationGeneratorProvider.get());
    }

    public static CalculationPuzzleEngine_Factory create(Provider<Context> contextProvider,
            Provider<CalculationGameCatalogProvider> gameCatalogProvider,
            Provider<EquationGenerator> equationGeneratorProvider) {
        return new CalculationPuzzleEngine_Factory(contextProvider, gameCatalogProvider, equationGeneratorProvider);
    }

    public static CalculationPuzzleEngine newInstance(Context context,
            CalculationGameCatalogProvider gameCatalogProvider,
            EquationGenerator equationGenerator) {
        return new CalculationPuzzleEngine(context, gameCatalogProvider, equationGenerator);
    }
}

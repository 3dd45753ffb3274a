/*
 * Builds CalculationGameCatalogProvider instances from a Context provider and a Gson provider.
 * Each get() call asks both providers for their current values and passes them to newInstance,
 * which calls the constructor. Whether instances are shared therefore depends on the bindings
 * behind those providers.
 */
package com.oblatro.lines.game.calculation.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationGameCatalogProvider_Factory implements Factory<CalculationGameCatalogProvider> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public CalculationGameCatalogProvider_Factory(Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public CalculationGameCatalogProvider get() {
        return newInstance(contextProvider.get(), gsonProvider.get());
    }

    public static CalculationGameCatalogProvider_Factory create(Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        return new CalculationGameCatalogProvider_Factory(contextProvider, gsonProvider);
    }

    /**
     * Builds the object directly from values the caller already holds, without going through the
     * providers.
     */
    public static CalculationGameCatalogProvider newInstance(Context context, Gson gson) {
        return new CalculationGameCatalogProvider(context, gson);
    }
}

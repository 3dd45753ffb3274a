/*
 * Builds FakeFaceGameCatalogProvider objects for dependency injection from a Context provider and
 * a Gson provider. Each get() call pulls fresh values from both providers and constructs a new
 * catalog provider, so any sharing depends on how the injected providers are scoped.
 */
package com.oblatro.lines.game.fakeface.catalog;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeFaceGameCatalogProvider_Factory implements Factory<FakeFaceGameCatalogProvider> {
    /**
     * Both providers are stored without being resolved, so nothing is created until get() is
     * called.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public FakeFaceGameCatalogProvider_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override // javax.inject.Provider
    public FakeFaceGameCatalogProvider get() {
        // Resolves the context first and then the Gson instance, and returns a new object on every
        // call.
        return newInstance(this.contextProvider.get(), this.gsonProvider.get());
    }

    public static FakeFaceGameCatalogProvider_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new FakeFaceGameCatalogProvider_Factory(contextProvider, gsonProvider);
    }

    /**
     * Lets callers that already hold the two values skip the providers.
     */
    public static FakeFaceGameCatalogProvider newInstance(Context context, Gson gson) {
        return new FakeFaceGameCatalogProvider(context, gson);
    }
}

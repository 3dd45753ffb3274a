/*
 * Builds BasicEquationPuzzleVariantFragmentViewModel instances for the injection graph from three
 * providers: a Context, a Gson and a PuzzleDescriptionPathProvider. Either create overload wraps
 * the providers into the factory. get then asks each provider for a value and passes the three
 * values to newInstance, which calls the view model constructor.
 */
package com.oblatro.lines.game.calculation2.variants;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BasicEquationPuzzleVariantFragmentViewModel_Factory implements Factory<BasicEquationPuzzleVariantFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider;

  public BasicEquationPuzzleVariantFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.puzzleDescriptionPathProvider = puzzleDescriptionPathProvider;
  }

  @Override
  public BasicEquationPuzzleVariantFragmentViewModel get() {
    // Every call constructs a new view model. The providers are queried again each time, in the
    // order context, gson, path provider.
    return newInstance(contextProvider.get(), gsonProvider.get(), puzzleDescriptionPathProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so the
   * constructor only ever receives dagger.internal.Provider values.
   */
  public static BasicEquationPuzzleVariantFragmentViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider) {
    return new BasicEquationPuzzleVariantFragmentViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(puzzleDescriptionPathProvider));
  }

  public static BasicEquationPuzzleVariantFragmentViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider) {
    return new BasicEquationPuzzleVariantFragmentViewModel_Factory(contextProvider, gsonProvider, puzzleDescriptionPathProvider);
  }

  /**
   * Constructs the view model directly, without providers, when the three dependencies are already
   * at hand.
   */
  public static BasicEquationPuzzleVariantFragmentViewModel newInstance(Context context, Gson gson,
      PuzzleDescriptionPathProvider puzzleDescriptionPathProvider) {
    return new BasicEquationPuzzleVariantFragmentViewModel(context, gson, puzzleDescriptionPathProvider);
  }
}

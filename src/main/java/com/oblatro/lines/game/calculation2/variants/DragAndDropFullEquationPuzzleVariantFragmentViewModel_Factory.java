/*
 * Produces DragAndDropFullEquationPuzzleVariantFragmentViewModel objects for injection from
 * providers of a Context, a Gson and a PuzzleDescriptionPathProvider. The create overloads build
 * the factory around those providers. get draws one value from each provider and forwards them to
 * newInstance, which invokes the view model's constructor with the same three arguments.
 */
package com.oblatro.lines.game.calculation2.variants;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DragAndDropFullEquationPuzzleVariantFragmentViewModel_Factory implements Factory<DragAndDropFullEquationPuzzleVariantFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider;

  public DragAndDropFullEquationPuzzleVariantFragmentViewModel_Factory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.puzzleDescriptionPathProvider = puzzleDescriptionPathProvider;
  }

  @Override
  public DragAndDropFullEquationPuzzleVariantFragmentViewModel get() {
    // No caching happens here: each get builds a new view model from whatever the three providers
    // return at that moment.
    return newInstance(contextProvider.get(), gsonProvider.get(), puzzleDescriptionPathProvider.get());
  }

  /**
   * This overload takes javax.inject providers and converts each with Providers.asDaggerProvider
   * before storing it, so both overloads end with the same field types.
   */
  public static DragAndDropFullEquationPuzzleVariantFragmentViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider) {
    return new DragAndDropFullEquationPuzzleVariantFragmentViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(puzzleDescriptionPathProvider));
  }

  public static DragAndDropFullEquationPuzzleVariantFragmentViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider) {
    return new DragAndDropFullEquationPuzzleVariantFragmentViewModel_Factory(contextProvider, gsonProvider, puzzleDescriptionPathProvider);
  }

  /**
   * Bypasses the providers entirely; it is the single place where the constructor is called, both
   * for get and for direct use.
   */
  public static DragAndDropFullEquationPuzzleVariantFragmentViewModel newInstance(Context context,
      Gson gson, PuzzleDescriptionPathProvider puzzleDescriptionPathProvider) {
    return new DragAndDropFullEquationPuzzleVariantFragmentViewModel(context, gson, puzzleDescriptionPathProvider);
  }
}

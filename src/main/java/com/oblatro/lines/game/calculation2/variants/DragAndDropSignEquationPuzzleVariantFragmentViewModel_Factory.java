/*
 * Builds the drag-and-drop sign equation view model from providers of a Context, a Gson instance
 * and a puzzle description path provider. get() takes one value from each provider and passes them
 * to newInstance, which runs the constructor. The two create overloads differ only in the provider
 * type they accept.
 */
package com.oblatro.lines.game.calculation2.variants;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DragAndDropSignEquationPuzzleVariantFragmentViewModel_Factory implements Factory<DragAndDropSignEquationPuzzleVariantFragmentViewModel> {
  /**
   * Providers are stored instead of values, so each get() asks them again and keeps nothing
   * between calls.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider;

  public DragAndDropSignEquationPuzzleVariantFragmentViewModel_Factory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.puzzleDescriptionPathProvider = puzzleDescriptionPathProvider;
  }

  /**
   * Each call builds a new view model. Java evaluates the arguments left to right, so the Context
   * provider is queried first, then Gson, then the path provider.
   */
  @Override
  public DragAndDropSignEquationPuzzleVariantFragmentViewModel get() {
    return newInstance(contextProvider.get(), gsonProvider.get(), puzzleDescriptionPathProvider.get());
  }

  /**
   * Takes plain javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * fields hold a single provider type.
   */
  public static DragAndDropSignEquationPuzzleVariantFragmentViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider) {
    return new DragAndDropSignEquationPuzzleVariantFragmentViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(puzzleDescriptionPathProvider));
  }

  /**
   * Stores the given providers as they are, without wrapping.
   */
  public static DragAndDropSignEquationPuzzleVariantFragmentViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<PuzzleDescriptionPathProvider> puzzleDescriptionPathProvider) {
    return new DragAndDropSignEquationPuzzleVariantFragmentViewModel_Factory(contextProvider, gsonProvider, puzzleDescriptionPathProvider);
  }

  /**
   * Builds the view model from values already in hand. get() goes through here, so construction
   * happens in one place.
   */
  public static DragAndDropSignEquationPuzzleVariantFragmentViewModel newInstance(Context context,
      Gson gson, PuzzleDescriptionPathProvider puzzleDescriptionPathProvider) {
    return new DragAndDropSignEquationPuzzleVariantFragmentViewModel(context, gson, puzzleDescriptionPathProvider);
  }
}
